/*
 * Static flags that other modules set and read to signal each other.
 */
package it.ritmo.setandgo;

public class functions {
/**
 * When set on resume, machines clears it and finishes.
 */
public static boolean _flagtwo = false;
/**
 * Set by machines when double-tube mode is left.
 */
public static boolean _flagfour = false;
}
