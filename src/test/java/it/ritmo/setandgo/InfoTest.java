/*
 * Checks the info legend screen for two welding standards: which rows of text it lists and which
 * pictures it shows. Each test starts the app, puts the chosen standard in summary's static field,
 * builds the info screen and reads its inner panel. Texts are compared with entries of main's
 * translation map, and pictures by one pixel against the asset images. Native graphics mode is
 * used so decoded bitmaps have real pixels to compare.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoTest {
	/** The legend opened (after the launcher and the starter ran) with the given standard chosen: its inner panel. */
	private static ViewGroup legend(String standard) throws Exception {
		// The static is set before the screen is built, so the layout made during setup sees it.
		summary._selectedstandard = standard;
		info a = Robolectric.buildActivity(info.class).setup().get();
		Host.idle();
		// Child 0 of the screen's layout is the title; child 1 is the ScrollView whose single
		// child is the legend panel.
		assertEquals(main._translations.Get("info"), ((TextView) a.layout.getChildAt(0)).getText().toString());
		ViewGroup panel = (ViewGroup) ((ScrollView) a.layout.getChildAt(1)).getChildAt(0);
		// The panel's own height must equal its children's heights added up; for example, rows of
		// 40, 40 and 200 need a panel of 280.
		int sum = 0;
		for (int i = 0; i < panel.getChildCount(); i++)
			sum += panel.getChildAt(i).getLayoutParams().height;
		assertEquals(sum, panel.getLayoutParams().height);
		return panel;
	}

	/**
	 * Only TextView children are collected, in panel order; pictures are passed over.
	 */
	private static List<String> texts(ViewGroup panel) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < panel.getChildCount(); i++)
			if (panel.getChildAt(i) instanceof TextView)
				l.add(((TextView) panel.getChildAt(i)).getText().toString());
		return l;
	}

	/**
	 * n counts ImageViews only and is zero-based. n-- == 0 compares before decrementing, so n = 2
	 * returns the third picture, whatever text rows lie between.
	 */
	private static int colourOfPicture(ViewGroup panel, int n) {
		for (int i = 0; i < panel.getChildCount(); i++) {
			View v = panel.getChildAt(i);
			if (v instanceof ImageView && n-- == 0)
				return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getPixel(1, 1);
		}
		// Fewer than n + 1 pictures fails the test.
		throw new AssertionError("picture missing");
	}

	/**
	 * The pixel at (1, 1) of the asset works as a fingerprint for telling which image a view
	 * shows.
	 */
	private static int colourOf(String asset) throws Exception {
		try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(asset)) {
			return BitmapFactory.decodeStream(in).getPixel(1, 1);
		}
	}

	private static String t(String key) {
		return String.valueOf(main._translations.Get(key));
	}

	@Test
	public void dlpStandardShowsTheT7AndP4Rows() throws Exception {
		Host.startApp();
		ViewGroup panel = legend(summary._dlpstandard2);
		List<String> texts = texts(panel);
		// Expected strings must match exactly, spacing included; the t5 row here has a space
		// before '=' that the other rows lack.
		assertTrue(texts.contains(" t5 = " + t("fusion_time")));
		assertTrue(texts.contains(" t6= " + t("cool_time_red")));
		assertTrue(texts.contains(" t7= " + t("cool_time_out")));
		assertTrue(texts.contains(" P4= " + t("cool_red_pres")));
		assertTrue(texts.contains(" A= " + t("bead_s")));
		// The third picture of the legend must be the DLP diagram.
		assertEquals(colourOf("dlp.png"), colourOfPicture(panel, 2));
	}

	@Test
	public void dvsStandardShowsTheBeadHeightAndNoT7Row() throws Exception {
		Host.startApp();
		ViewGroup panel = legend(summary._dvs2207_13);
		List<String> texts = texts(panel);
		// Under DVS, the A row names the bead height and the second picture must be the
		// bead-height image.
		assertTrue(texts.contains(" A= " + t("bead_h")));
		assertEquals(colourOf("bead_height.png"), colourOfPicture(panel, 1));
		assertTrue(texts.contains(" t5= " + t("cool_time")));
		assertTrue(texts.contains(" t6= " + t("cool_time_out")));
		// Under this standard, no row may start with the t7 or P4 label.
		for (String s : texts)
			assertFalse(s, s.startsWith(" t7=") || s.startsWith(" P4="));
		assertEquals(colourOf("slp.png"), colourOfPicture(panel, 2));
	}
}
