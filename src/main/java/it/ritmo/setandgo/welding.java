/*
 * Two static flags that other modules read: double-tube mode and a pause that holds back sending.
 */
package it.ritmo.setandgo;

public class welding {
/**
 * Double-tube mode: machines lists only the machines flagged for it, and leaves it on BtnBack.
 */
public static boolean _double_tube = false;
/**
 * While true, service2 postpones sending the queued records.
 */
public static boolean _weldingpaused = false;
}
