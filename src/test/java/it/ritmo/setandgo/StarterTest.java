/*
 * Robolectric tests of what the starter service's service_create does: creating and reopening the
 * reports database, moving an older external SETandGO folder into internal storage, and passing
 * crash-reporter log lines and keys to Crashlytics. startStarter calls Host.newProcess before
 * building and creating the service, so a second call in the same test stands for a later launch
 * over the files the first one left.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	/** A new process whose starter runs its service_create. */
	private starter startStarter() throws Exception {
		Host.newProcess();
		return Robolectric.buildService(starter.class).create().get();
	}

	@Test
	public void firstRunCreatesTheReportsTableAndAReopenKeepsItsRows() throws Exception {
		startStarter();
		File db = new File(ctx.getFilesDir(), "SETandGO/Data/ReportsButtWeld_v1.db");
		assertTrue(db.exists());
		assertTrue(new File(starter._fileprovider.tempDir).isDirectory());
		SQL.CursorWrapper c = starter._database.ExecQuery2("PRAGMA table_info(reports)", null);
		assertEquals(83, c.getRowCount());
		for (int i = 0; i < c.getRowCount(); i++) {
			c.setPosition(i);
			// Only id is an INTEGER primary key; every other column must be TEXT and outside the
			// key.
			boolean id = c.GetString2(1).equals("id");
			assertEquals(id ? "INTEGER" : "TEXT", c.GetString2(2));
			assertEquals(id ? "1" : "0", c.GetString2(5));
		}
		c.Close();
		// The row goes in through a separate connection straight to the file, so the second start
		// can only find it by reopening the database from disk.
		try (SQLiteDatabase raw = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			ContentValues row = new ContentValues();
			row.put("sn_matricola", "S1");
			row.put("CP_temptp_rx", "210");
			raw.insert("reports", null, row);
		}

		startStarter();
		Map row = dbutils._queryrow(starter.processBA, starter._database, "SELECT * FROM reports WHERE sn_matricola = ?", new String[] {"S1"});
		// The column was written as CP_temptp_rx and is read as cp_temptp_rx, so the test expects
		// the Map from dbutils._queryrow to be keyed by lower-cased names; its 83 entries show the
		// reopen kept every column.
		assertEquals("210", row.Get("cp_temptp_rx"));
		assertEquals(83, row.getSize());
	}

	@Test
	public void externalDataIsMovedInUnlessTheInternalFolderExists() throws Exception {
		File ext = new File(ctx.getExternalFilesDir(null), "SETandGO");
		File in = new File(ctx.getFilesDir(), "SETandGO");
		write(new File(ext, "Data/a.txt"), "old report");
		write(new File(ext, "Gallery/b.jpg"), "old picture");
		// External Data and Gallery exist while the internal SETandGO folder does not, so this
		// start must move both files in and remove the external folder.
		startStarter();
		assertEquals("old report", Files.readString(new File(in, "Data/a.txt").toPath()));
		assertEquals("old picture", Files.readString(new File(in, "Gallery/b.jpg").toPath()));
		assertFalse(ext.exists());

		// The internal folder now exists, so this start must delete the new external folder
		// without copying c.txt, and leave a.txt where it was.
		write(new File(ext, "Data/c.txt"), "older");
		startStarter();
		assertFalse(ext.exists());
		assertFalse(new File(in, "Data/c.txt").exists());
		assertTrue(new File(in, "Data/a.txt").exists());
	}

	@Test
	public void logLinesAndKeysReachTheCrashReporter() throws Exception {
		starter s = startStarter();
		starter._crashreporter._log("weld started");
		starter._crashreporter._setstring("machine", "M1");
		// The Fabric context must be the starter service itself; kits[0] is the Crashlytics kit
		// whose logs list and keys map collected the two calls above.
		assertEquals(s, Fabric.instance.context);
		Crashlytics kit = (Crashlytics) Fabric.instance.kits[0];
		assertEquals("[weld started]", kit.logs.toString());
		assertEquals("M1", kit.keys.get("machine"));
	}

	private static void write(File f, String text) throws Exception {
		// Parent folders are made first because Files.writeString does not create them.
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), text);
	}
}
