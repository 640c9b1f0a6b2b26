// Stand-in for the B4A SQL library (anywheresoftware.b4a.sql.SQL): one SQLite database file opened
// through Android's SQLiteDatabase, with the statements and the parameterised query that the app
// runs.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
	private SQLiteDatabase db;

	/** Opens Dir/FileName; with CreateIfNecessary a missing file is created. */
	public void Initialize(String Dir, String FileName, boolean CreateIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE;
		if (CreateIfNecessary)
			flags |= SQLiteDatabase.CREATE_IF_NECESSARY;
		db = SQLiteDatabase.openDatabase(new java.io.File(Dir, FileName).getPath(), null, flags);
	}

	/** Runs one statement that returns no rows. */
	public void ExecNonQuery(String Statement) {
		db.execSQL(Statement);
	}

	/** Runs a query whose "?" placeholders take StringArgs in order. */
	public CursorWrapper ExecQuery2(String Query, String[] StringArgs) {
		CursorWrapper c = new CursorWrapper();
		c.cursor = db.rawQuery(Query, StringArgs);
		return c;
	}

	/** The rows of a query, read one position at a time. */
	public static class CursorWrapper {
		private Cursor cursor;

		public int getRowCount() {
			return cursor.getCount();
		}

		public void setPosition(int Index) {
			cursor.moveToPosition(Index);
		}

		public int getColumnCount() {
			return cursor.getColumnCount();
		}

		public String GetColumnName(int Index) {
			return cursor.getColumnName(Index);
		}

		/** The value of the column at Index in the current row as text; null for NULL. */
		public String GetString2(int Index) {
			return cursor.getString(Index);
		}

		public void Close() {
			cursor.close();
		}
	}
}
