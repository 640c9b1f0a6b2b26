/*
 * Creates and reads tables of a SQLite database through the B4A SQL wrapper. _process_globals must
 * run before _createtable, because the column type constants stay empty until then. _queryrow
 * copies one row into a Map and closes its cursor itself.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Helpers over the reports database.
 */
public class dbutils {
/**
 * Column types for _createtable.
 */
public static String _db_text = "";
public static String _db_integer = "";
public static String  _process_globals() throws Exception{
_db_text = "TEXT";
_db_integer = "INTEGER";
return "";
}
/**
 * Creates the table with one column per entry of _fieldsandtypes (name to type), in the map's
 * order. The column _primarykey is made INTEGER PRIMARY KEY whatever its type.
 */
public static String  _createtable(BA _ba,SQL _sql,String _tablename,Map _fieldsandtypes,String _primarykey) throws Exception{
StringBuilder _sb = new StringBuilder();
int _i = 0;
String _field = "";
_sb.append("CREATE TABLE [").append(_tablename).append("] (");
// Keys and values are read by index, so the columns follow the Map's insertion order.
for (_i = 0; _i < _fieldsandtypes.getSize(); _i++) {
_field = BA.ObjectToString(_fieldsandtypes.GetKeyAt(_i));
if (_i > 0) {
_sb.append(", ");
}
_sb.append("[").append(_field).append("] ");
// Example: fields {id: TEXT, name: TEXT} with primary key "id" give CREATE TABLE [t] ([id] INTEGER
// PRIMARY KEY, [name] TEXT).
if (_field.equals(_primarykey)) {
_sb.append(_db_integer).append(" PRIMARY KEY");
}else {
_sb.append(BA.ObjectToString(_fieldsandtypes.GetValueAt(_i)));
}
}
_sb.append(")");
_sql.ExecNonQuery(_sb.toString());
return "";
}
/**
 * The first row that the query gives, as a Map from lower-cased column name to the value as text
 * (null for NULL). The "?" of the query take _args in order. Without a row the Map is empty.
 */
public static Map  _queryrow(BA _ba,SQL _sql,String _query,String[] _args) throws Exception{
Map _row = new Map();
SQL.CursorWrapper _cur = null;
int _i = 0;
_row.Initialize();
_cur = _sql.ExecQuery2(_query,_args);
try {
// Only row 0 is copied, and any further rows are ignored.
if (_cur.getRowCount() > 0) {
_cur.setPosition(0);
for (_i = 0; _i < _cur.getColumnCount(); _i++) {
// Column names are lower-cased, so a column "Name" is read back under the key "name".
_row.Put(_cur.GetColumnName(_i).toLowerCase(BA.cul),_cur.GetString2(_i));
}
}
} finally {
// The cursor is closed even when reading a column throws.
_cur.Close();
}
return _row;
}
}
