/*
 * Activity class whose statics hold the TEPA value in two units, the chosen standard and the
 * display names of the supported welding standards. _process_globals sets both TEPA values to
 * zero, clears the chosen standard and fills in the fixed names. getObject returns the class
 * itself.
 */
package it.ritmo.setandgo;

import android.app.Activity;

/**
 * Started by machines once a machine or a TEPA is chosen. Holds the chosen TEPA and the names of the
 * welding standards that info and the PDF report compare with.
 */
public class summary extends Activity {
public static double _tepa = 0;
public static double _tepa_inch = 0;
public static String _selectedstandard = "";
public static String _dvs2207_1 = "";
public static String _dvs2207_11 = "";
public static String _dvs2207_12 = "";
public static String _dvs2207_13 = "";
public static String _dvs2207_15 = "";
public static String _dlpstandard1 = "";
public static String _dlpstandard2 = "";
public static String _nbn_t_42_010_a = "";
public static String _astm_f2620 = "";
public static Class<?> getObject() {
		return summary.class;
	}
public static String  _process_globals() throws Exception{
_tepa = 0;
_tepa_inch = 0;
_selectedstandard = "";
_dvs2207_1 = "DVS 2207-1";
_dvs2207_11 = "DVS 2207-11";
_dvs2207_12 = "DVS 2207-12";
_dvs2207_13 = "DVS 2207-13";
_dvs2207_15 = "DVS 2207-15";
_dlpstandard1 = "DLP standard 1";
_dlpstandard2 = "DLP standard 2";
_nbn_t_42_010_a = "NBN T 42-010 A";
_astm_f2620 = "ASTM F2620";
return "";
}
}
