/*
 * Checks how autotextsizelabel picks a text size. Each label is loaded through LabelExample into
 * the machines screen and laid out. Its text must then fit the box while taking as much size as
 * the box allows.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoTextSizeLabelTest {
	/** The label of a loaded autotextsizelabel, laid out on the screen. */
	private static TextView shown(machines m, int top, int widthDip, int heightDip, String text) throws Exception {
		// Position and size are given in dip and converted to pixels for the current density.
		autotextsizelabel label = LabelExample.load(m, Common.DipToCurrent(top), Common.DipToCurrent(widthDip), Common.DipToCurrent(heightDip), text);
		assertEquals(text, label._gettext());
		return label._label.getObject();
	}

	private static void settle(TextView... views) {
		// Layout runs on the looper, so sizes are only final after idling.
		Host.idle();
		for (TextView v : views) {
			// Both the laid-out text height and the width of its first line must fit inside the
			// view.
			assertTrue(v.getLayout().getHeight() <= v.getHeight());
			assertTrue(v.getLayout().getLineWidth(0) <= v.getWidth());
		}
	}

	@Test
	public void longTextGetsASmallerSizeThanAShortOneInTheSameBox() throws Exception {
		machines m = Host.startApp().get();
		TextView shortText = shown(m, 60, 200, 50, "SET");
		TextView longText = shown(m, 120, 200, 50, "A longer text in the same box");
		settle(shortText, longText);
		// In the same box, the longer text must have shrunk to fit its width on one line.
		assertTrue(longText.getTextSize() < shortText.getTextSize());
		assertEquals(1, longText.getLayout().getLineCount());
		// the short text fills the height: one more point would not fit
		assertTrue(shortText.getLayout().getHeight() * (shortText.getTextSize() + 2 * Common.Density) / shortText.getTextSize() > shortText.getHeight());
	}

	@Test
	public void textWithALineBreakIsSizedOnHeight() throws Exception {
		machines m = Host.startApp().get();
		TextView oneLine = shown(m, 60, 120, 120, "Two lines");
		TextView twoLines = shown(m, 200, 120, 120, "Two" + Common.CRLF + "lines");
		settle(oneLine, twoLines);
		assertEquals(2, twoLines.getLayout().getLineCount());
		// As for the short text, two more dip of size would overflow the height, so the two-line
		// label fills its height.
		assertTrue(twoLines.getLayout().getHeight() * (twoLines.getTextSize() + 2 * Common.Density) / twoLines.getTextSize() > twoLines.getHeight());
		// its width is not measured as one line: it gets a larger size than the same words on one line
		assertTrue(twoLines.getTextSize() > oneLine.getTextSize() * 1.5);
	}
}
