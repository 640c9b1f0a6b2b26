package it.ritmo.setandgo;

/**
 * Only created by starter (_timeclient); none of its members is used.
 */
public class sntp {
}
