/*
 * Loads one Properties object from a file and caches it in a static field for the life of the
 * process. _getvalue and _setvalue work only on that cache. Nothing reaches disk until _save
 * rewrites the whole file. A missing file just gives an empty store.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Settings kept across runs: a key/value store in the file statemanager.properties of the app's
 * internal folder. The file is read on first use; _save writes the store back.
 */
public class statemanager {
private static Properties _states = null;
private static java.io.File _statefile() {
return new java.io.File(File.getDirInternal(),"statemanager.properties");
}
private static Properties _load() throws Exception{
// The file is read at most once per process, so later changes to the file are not seen.
if (_states == null) {
_states = new Properties();
if (_statefile().exists()) {
FileInputStream _in = new FileInputStream(_statefile());
try {
_states.load(_in);
} finally {
_in.close();
}
}
}
return _states;
}
/**
 * The value saved under _key, or _defaultvalue when there is none.
 */
public static String  _getvalue(BA _ba,String _key,String _defaultvalue) throws Exception{
return _load().getProperty(_key,_defaultvalue);
}
/**
 * Sets the value; _save makes it last.
 */
public static String  _setvalue(BA _ba,String _key,String _value) throws Exception{
_load().setProperty(_key,_value);
return "";
}
public static String  _save(BA _ba) throws Exception{
// FileOutputStream truncates the file first, then store writes every key back.
FileOutputStream _out = new FileOutputStream(_statefile());
try {
_load().store(_out,null);
} finally {
_out.close();
}
return "";
}
}
