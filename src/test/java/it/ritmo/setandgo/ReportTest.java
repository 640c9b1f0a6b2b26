/*
 * Checks the PDF weld report. Records go straight into the reports table, module1 builds the PDF
 * into the Temp folder, and PDFBox renders the first page so tests can look for colours in known
 * regions. A finished page has the cached map in its GPS block, painted in a magenta found nowhere
 * else on the page. A chart with a curve has blue in the chart area. A single report is named from
 * serial, weld number, date and time, and is shared through the app's file provider. Several
 * records make one PDF with a page for each. Each test starts a new app process, so the database
 * and folders come from the app's own start.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import anywheresoftware.b4a.objects.collections.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPowerManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;

/** The PDF weld report, on records inserted into the reports table. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportTest {
	private File root;

	@Before
	public void start() throws Exception {
		Host.startApp();
		// All report files live under the storage root chosen by the starter module.
		root = new File(starter._storageroot);
		// the cached map of 45:30 / 9:15, in a colour the page has nowhere else
		new File(root, "SETandGO/Cache").mkdirs();
		// The map file name holds the position in degrees: 45:30 gives 45 + 30/60 = 45.5, and 9:15
		// gives 9 + 15/60 = 9.25.
		Bitmap map = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		// A plain magenta image, saved as a quality-100 JPEG so its colour stays close enough for
		// near().
		map.eraseColor(Color.MAGENTA);
		try (FileOutputStream out = new FileOutputStream(new File(root, "SETandGO/Cache/45.5-9.25.jpg"))) {
			map.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	/** A DVS record (weld 7) with a full pressure curve; the (column, value) pairs change it. */
	private LinkedHashMap<String, String> record(String... pairs) {
		// Insertion order is kept, and a later pair replaces the default for the same column, so
		// overrides win.
		LinkedHashMap<String, String> r = new LinkedHashMap<>();
		// Defaults for every column: weld 7 of machine 1234 under DVS 2207-1, made on 05/03/24 at
		// 14:30. Each point list holds 15 points in phases 11 to 15 and ends with ';'.
		String[] kv = {"mo_modello_macchina", "M-250", "pa_tepa", "7.07", "di_diametro", "200", "sd_sdr", "11",
				"en_spessore", "18.2", "ma_materiale", "PE100", "st_norma", "DVS 2207-1", "pi_press_interf", "0.15",
				"pt_drag", "100", "CL_tpmin", "200", "CN_tpnom", "210", "CH_tpmax", "230", "Ab_dim_bord", "1.5",
				"p1_pbord", "1500", "p2_prisc", "150", "p3_psald", "1500", "p4_pdual", "0", "t1_tbord", "6",
				"t2_trisc", "180", "t3_tscambio", "8", "t4_trampa", "9", "t5_tsald", "10", "t6_tdual", "0",
				"t7_traffr", "1500", "bo_badge", "B-17", "tp_traccia1", "PIPE-A1", "ts_traccia2", "PIPE-B2",
				"la_gpslat", "45:30", "lo_gpslon", "9:15", "sn_matricola", "1234", "ns_numsald", "7",
				"dd_day_rx", "05", "mm_month_rx", "03", "yy_year_rx", "24", "hh_hour_rx", "14", "mi_minute_rx", "30",
				"CP_temptp_rx", "215", "CA_tempamb_rx", "20", "mr_proxrevmese_rx", "11", "ar_proxrevanno_rx", "2025",
				"vf_versfirm_rx", "2.4", "sn_matricola_rx", "1234", "di_diametro_rx", "200", "ma_materiale_rx", "PE100",
				"sd_sdr_rx", "11", "op_operatore_rx", "Rossi", "lu_luogosald_rx", "Milano", "no_note_rx", "none",
				"ns_numsald_rx", "7", "pt_drag_real_rx", "100", "p1_pbord_teo_rx", "1500", "p2_prisc_teo_rx", "150",
				"p3_psald_teo_rx", "1500", "p4_pdual_teo_rx", "0", "t1_tbord_teo_rx", "6", "t2_trisc_teo_rx", "180",
				"t3_tscambio_teo_rx", "8", "t4_trampa_teo_rx", "9", "t5_tsald_teo_rx", "10", "t6_tdual_teo_rx", "0",
				"t7_traffr_teo_rx", "1500", "TT_tempo_tot_real_rx", "1700", "P1_pbord_real_rx", "1600",
				"P2_prisc_real_rx", "250", "P3_psald_real_rx", "1600", "P4_pdual_real_rx", "0", "T1_tbord_real_rx", "6",
				"T2_trisc_real_rx", "60", "T3_tscambio_real_rx", "3", "T4_trampa_real_rx", "4", "T5_tsald_real_rx", "90",
				"T6_tdual_real_rx", "0", "T7_traffr_real_rx", "0", "es_esito_rx", "0", "note_app", "ok",
				"picture_dir", "SETandGO/Gallery", "picture1", "", "picture2", "",
				"punti_fase", "11;11;11;11;12;12;12;12;13;14;14;15;15;15;15;",
				"punti_tempo", "0;2;4;6;0;20;40;60;3;0;4;0;30;60;90;",
				"punti_pressione", "100;1600;1600;1600;250;250;250;250;0;800;1600;1600;1600;1600;1600;"};
		for (int i = 0; i < kv.length; i += 2)
			r.put(kv[i], kv[i + 1]);
		// A pair with a null value stores SQL NULL in that column, which is how tests take a value
		// away.
		for (int i = 0; i < pairs.length; i += 2)
			r.put(pairs[i], pairs[i + 1]);
		return r;
	}

	private void insert(LinkedHashMap<String, String> r) {
		// The database file is opened read-write and must already exist; insertOrThrow fails the
		// test on any insert error.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(root, "SETandGO/Data/ReportsButtWeld_v1.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		ContentValues v = new ContentValues();
		// Every column is put as text.
		r.forEach(v::put);
		db.insertOrThrow("reports", null, v);
		db.close();
	}

	/** The first page of the last PDF read, rendered at 2 pixels a point. */
	private BufferedImage last;

	/** The page count of Temp/name (A4 pages); its first page goes to last. */
	private int pages(String name) throws Exception {
		try (PDDocument pdf = Loader.loadPDF(new File(root, "SETandGO/Temp/" + name))) {
			// 842 points is the height of an A4 page, checked here on page 0.
			assertEquals(842, pdf.getPage(0).getMediaBox().getHeight(), 0);
			// Scale 2 renders 2 pixels per point, which has() and the region reads below depend
			// on.
			last = new PDFRenderer(pdf).renderImage(0, 2);
			return pdf.getNumberOfPages();
		}
	}

	private static boolean near(int a, int b) {
		// Compares the blue, green and red bytes (shifts 0, 8 and 16) and ignores alpha; each may
		// differ by up to 40. For example, 0xFF00FF and 0xF010F5 differ by 15, 16 and 10, so they
		// are near.
		for (int shift = 0; shift < 24; shift += 8)
			if (Math.abs((a >> shift & 255) - (b >> shift & 255)) > 40)
				return false;
		return true;
	}

	/** Whether the page has a pixel close to rgb in the rectangle (points). */
	private boolean has(int rgb, int left, int top, int right, int bottom) {
		// Point bounds are doubled to pixels, with right and bottom exclusive; the first close
		// pixel ends the scan.
		for (int y = top * 2; y < bottom * 2; y++)
			for (int x = left * 2; x < right * 2; x++)
				if (near(last.getRGB(x, y), rgb))
					return true;
		return false;
	}

	/** The page is finished: the GPS block, drawn last, shows the cached map; and whether the chart has its curve. */
	private boolean finishedWithCurve(String name) throws Exception {
		assertEquals(1, pages(name));
		// The GPS block spans points 307 to 575 across and 460 to 620 down.
		assertTrue(has(Color.MAGENTA, 307, 460, 575, 620));
		// The chart area spans points 20 to 300 across and 380 to 600 down; blue there means a
		// curve was drawn.
		return has(Color.BLUE, 20, 380, 300, 600);
	}

	@Test
	public void oneReportIsDrawnOnOnePageAndShared() throws Exception {
		insert(record());
		// Arguments are the serial, the weld number, then day, month, year, hour and minute as
		// text.
		module1.savePdfReport(starter.processBA, "1234", 7, "05", "03", "24", "14", "30");
		// The name is built as REP-Ser{serial}-Weld{n}-{yy}{mm}{dd}-{hh}{mi}: year 24, month 03
		// and day 05 give 240305, and 14 and 30 give 1430.
		String name = "REP-Ser1234-Weld7-240305-1430.pdf";
		assertTrue(finishedWithCurve(name));
		// Sharing starts an ACTION_SEND whose stream is a content URI, with read permission
		// granted.
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("it.ritmo.setandgo.provider", uri.getAuthority());
		// Reading through the content resolver must give exactly the bytes of the file in Temp.
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
			assertArrayEquals(Files.readAllBytes(new File(root, "SETandGO/Temp/" + name).toPath()), in.readAllBytes());
		}
	}

	@Test
	public void severalReportsMakeOnePdfWithAPageEach() throws Exception {
		insert(record());
		// The second record differs from the first only in its weld number.
		insert(record("ns_numsald", "8"));
		List rows = new List();
		rows.Initialize();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(root, "SETandGO/Data/ReportsButtWeld_v1.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Rows are passed on as arrays of column strings, in the table's column order.
		try (Cursor c = db.rawQuery("SELECT * FROM reports", null)) {
			while (c.moveToNext()) {
				Object[] row = new Object[c.getColumnCount()];
				for (int i = 0; i < row.length; i++)
					row[i] = c.getString(i);
				rows.Add(row);
			}
		}
		db.close();
		module1._generafilemultipdf_v2(starter.processBA, rows);
		// Temp must hold only the combined file.
		String[] made = new File(root, "SETandGO/Temp").list();
		assertEquals(1, made.length);
		// The name is REPORTS- followed by eight digits, a dash and six digits.
		assertTrue(made[0], made[0].matches("REPORTS-\\d{8}-\\d{6}\\.pdf"));
		// The PDF has two pages, one for each record.
		assertEquals(2, pages(made[0]));
	}

	@Test
	public void chartWithTooFewPointsShowsNoDataAndThePageIsFinished() throws Exception {
		// Three points are too few for a curve: the chart gets no blue, yet the page is still
		// finished.
		insert(record("punti_fase", "11;12;13;", "punti_tempo", "0;1;2;", "punti_pressione", "0;5;0;"));
		module1.savePdfReport(starter.processBA, "1234", 7, "05", "03", "24", "14", "30");
		assertFalse(finishedWithCurve("REP-Ser1234-Weld7-240305-1430.pdf"));
	}

	@Test
	public void nbnReportIsFinished() throws Exception {
		// NBN T 42-010 A brings phases 16 and 17 and a P4 value; the curve and the map must still
		// be drawn.
		insert(record("st_norma", "NBN T 42-010 A", "p4_pdual_teo_rx", "1450", "p4_pdual", "1450", "T6_tdual_real_rx", "20",
				"T7_traffr_real_rx", "40", "punti_fase", "11;11;11;11;12;12;13;14;14;15;15;15;16;16;17;17;17;",
				"punti_tempo", "0;2;4;6;0;5;3;0;4;0;30;60;0;20;0;20;40;",
				"punti_pressione", "100;1600;1600;1600;250;250;0;800;1600;1600;1600;1600;1450;1450;250;250;250;"));
		module1.savePdfReport(starter.processBA, "1234", 7, "05", "03", "24", "14", "30");
		assertTrue(finishedWithCurve("REP-Ser1234-Weld7-240305-1430.pdf"));
		// without the P2 value too
		insert(record("ns_numsald", "8", "st_norma", "NBN T 42-010 A", "p2_prisc_teo_rx", null));
		module1.savePdfReport(starter.processBA, "1234", 8, "05", "03", "24", "14", "30");
		assertTrue(finishedWithCurve("REP-Ser1234-Weld8-240305-1430.pdf"));
	}

	/** A point of no known phase (19) is left out of the curve: the chart reads as without it. */
	@Test
	public void pointOfNoPhaseLeavesTheCurveAsItIs() throws Exception {
		insert(record());
		// The second record adds a phase 19 point at the start; its other points equal the first
		// record's.
		insert(record("ns_numsald", "8", "punti_fase", "11;19;11;11;11;12;12;12;12;13;14;14;15;15;15;15;",
				"punti_tempo", "0;0;2;4;6;0;20;40;60;3;0;4;0;30;60;90;",
				"punti_pressione", "100;0;1600;1600;1600;250;250;250;250;0;800;1600;1600;1600;1600;1600;"));
		int[][] charts = new int[2][];
		for (int n = 7; n <= 8; n++) {
			module1.savePdfReport(starter.processBA, "1234", n, "05", "03", "24", "14", "30");
			pages("REP-Ser1234-Weld" + n + "-240305-1430.pdf");
			// Reads a chart region of 280 by 220 points from (20, 380), which is 560 by 440 pixels
			// with a scan width of 560.
			charts[n - 7] = last.getRGB(20 * 2, 380 * 2, 280 * 2, 220 * 2, null, 0, 280 * 2);
		}
		// The two charts must match pixel for pixel.
		assertArrayEquals(charts[0], charts[1]);
	}

	/** A report that fails (no such record) is neither written nor shared, and the screen may sleep again. */
	@Test
	public void failedReportIsNotSharedAndReleasesTheWakeLock() throws Exception {
		// Nothing was inserted, so no record matches weld 7.
		module1.savePdfReport(starter.processBA, "1234", 7, "05", "03", "24", "14", "30");
		// Temp exists but stays empty, so no partial PDF is left behind.
		assertEquals(0, new File(root, "SETandGO/Temp").list().length);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The last wake lock created must no longer be held after the failure.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	/** The received P4 row (right column, baseline 327) reads the same whether P3 is there or not. */
	@Test
	public void p4RowDoesNotDependOnP3() throws Exception {
		// Record 7 lacks the received P3 value and record 8 keeps it; both have a P4 of 1450 and a
		// T6 of 20.
		insert(record("p3_psald_teo_rx", null, "p4_pdual_teo_rx", "1450", "T6_tdual_real_rx", "20"));
		insert(record("ns_numsald", "8", "p4_pdual_teo_rx", "1450", "T6_tdual_real_rx", "20"));
		int[][] rows = new int[2][];
		for (int n = 7; n <= 8; n++) {
			module1.savePdfReport(starter.processBA, "1234", n, "05", "03", "24", "14", "30");
			pages("REP-Ser1234-Weld" + n + "-240305-1430.pdf");
			// A strip of 258 by 12 points starting at (317, 319), read at 2 pixels per point.
			rows[n - 7] = last.getRGB(317 * 2, 319 * 2, 258 * 2, 12 * 2, null, 0, 258 * 2);
			// The strip must hold dark text, so a row left blank on both pages would not pass.
			assertTrue(has(Color.BLACK, 317, 319, 575, 331));
		}
		for (int i = 0; i < rows[0].length; i++)
			assertTrue("pixel " + i, near(rows[0][i], rows[1][i]));
	}

	@Test
	public void openPdfViewsItAndClearTempFolderEmptiesIt() throws Exception {
		File temp = new File(root, "SETandGO/Temp");
		temp.mkdirs();
		Files.write(new File(temp, "a.pdf").toPath(), new byte[] {1, 2, 3});
		// _openPdf starts a view intent, typed application/pdf, on a content URI for the file.
		module1._openPdf(starter.processBA, temp.getPath(), "a.pdf");
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("application/pdf", view.getType());
		try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
			assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
		}
		// _clearTempFolder removes the files but keeps the folder, since list() must still return
		// an array.
		module1._clearTempFolder(starter.processBA);
		assertEquals(0, temp.list().length);
	}
}
