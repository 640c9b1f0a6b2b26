/*
 * Four static switches for the blocks of the PDF report. _process_globals sets all of them to true
 * when main sets up the process globals.
 */
package it.ritmo.setandgo;

public class impostazioni {
/**
 * Blocks of the PDF report: chart, pictures, traceability and GPS position.
 */
public static boolean _settings_grafico = false;
public static boolean _settings_pics = false;
public static boolean _settings_tracc = false;
public static boolean _settings_gps = false;
public static String  _process_globals() throws Exception{
// every block is on by default
_settings_grafico = true;
_settings_pics = true;
_settings_tracc = true;
_settings_gps = true;
return "";
}
}
