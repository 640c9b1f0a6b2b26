package it.ritmo.setandgo;

/**
 * Only the type of the unused _filterresult fields of the other modules; none of its code is used.
 */
public class filterresult {
}
