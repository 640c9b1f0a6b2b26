/*
 * Owns the shared state of the process and sets up every module's globals in a fixed order.
 * initializeProcessGlobals does this once per process. main's own _process_globals runs first, so
 * _translations is loaded before any other module's globals are set. service2 reads the send queue
 * and its timing values from here.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The process globals that every module reads: texts, units, text sizes and the queue of records to
 * send. initializeProcessGlobals sets up the globals of every module, once per process.
 */
public class main {
private static boolean processGlobalsRun = false;
/**
 * Key to the text shown to the user, read from the asset translations.txt.
 */
public static Map _translations = null;
/**
 * true: pressures in bar and temperatures in °C; false: psi and °F.
 */
public static boolean _bar_celsius = false;
/**
 * Records waiting to be sent by service2 (";"-separated texts).
 */
public static List _applista = null;
/**
 * When false, service2 stops once the queue is empty.
 */
public static boolean _keeprunning = false;
public static String _lastdownloadname = "";
/**
 * Delay before service2 tries again, in seconds, plus a random 0 to _sendlist_period_casuale_max.
 */
public static int _sendlist_period = 0;
public static int _sendlist_period_casuale_max = 0;
/**
 * Queue size from which service2 sends.
 */
public static int _sendlist_limit_for_sending = 0;
public static String _tepa_unit = "";
public static int _appcounter = 0;
/**
 * Text sizes.
 */
public static int _textsizebutton = 0;
public static int _textsizesmall = 0;
public static int _textsizelist = 0;
public static int _textsizetitle = 0;
/**
 * Unit of the countdown texts: "minutes" shows minutes and seconds, anything else seconds only.
 */
public static String _timeunit = "";
public static void initializeProcessGlobals() {
// The flag is set before the calls, so a repeated call does nothing, even one made after a
// module's setup has thrown.
if (main.processGlobalsRun == false) {
main.processGlobalsRun = true;
try {
main._process_globals();
summary._process_globals();
timer._process_globals();
module1._process_globals();
dbutils._process_globals();
impostazioni._process_globals();
info._process_globals();
machines._process_globals();
service1._process_globals();
service1bis._process_globals();
service2._process_globals();
starter._process_globals();
httputils2service._process_globals();
} catch (Exception e) {
// A setup failure surfaces unchecked, and because the flag is already true the setup is not tried
// again.
throw new RuntimeException(e);
}
}
}
public static String  _process_globals() throws Exception{
_translations = new Map();
// _translations is created just before, because _loadtranslations initializes and fills it in
// place.
_loadtranslations();
_bar_celsius = true;
_applista = new List();
_keeprunning = false;
_lastdownloadname = "";
_sendlist_period = (int) (120);
// With these values a retry waits between 120 and 180 seconds.
_sendlist_period_casuale_max = (int) (60);
// With a limit of 1, a single queued record is enough to start sending.
_sendlist_limit_for_sending = (int) (1);
_tepa_unit = "";
_appcounter = (int) (0);
_textsizebutton = (int) (18);
_textsizesmall = (int) (14);
_textsizelist = (int) (18);
_textsizetitle = (int) (22);
_timeunit = "minutes";
return "";
}
/**
 * Fills _translations from the key=value lines of the asset translations.txt; empty lines and lines
 * starting with # are skipped.
 */
public static String  _loadtranslations() throws Exception{
List _lines = null;
String _line = "";
int _i = 0;
int _j = 0;
_translations.Initialize();
_lines = File.ReadList(File.getDirAssets(),"translations.txt");
for (_j = 0; _j < _lines.getSize(); _j++) {
_line = BA.ObjectToString(_lines.Get(_j));
_i = _line.indexOf("=");
// Example: "back=Back" stores back as Back. A line without "=" gives -1 and "=x" gives 0, so both
// are skipped. "a=b=c" stores a as b=c, since only the first "=" splits. A repeated key keeps its
// last value.
if (_line.startsWith("#") == false && _i > 0) {
_translations.Put((Object)(_line.substring(0,_i)),(Object)(_line.substring(_i+1)));
}
}
return "";
}
/**
 * Decodes nothing: the strings hidden in the code stay hidden, so every call gives "".
 */
public static String _decryptstring(byte[] _data,int _key) {
return "";
}
}
