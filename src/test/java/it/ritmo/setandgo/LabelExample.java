/*
 * Loads the self-sizing label three times on the launcher screen, the way a designer layout loader
 * would. It prints the text size each label picks in a 200 by 50 dip box. Native graphics mode is
 * used so text is measured by the native graphics.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The host's part for the self-sizing label (README): a layout loader's calls, on the launcher's screen; prints the sizes picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelExample {
	/** As a layout loader does: a base panel (left, top, width, height in pixels) on the screen, its label, then the class's calls. */
	static autotextsizelabel load(machines host, int top, int width, int height, String text) throws Exception {
		PanelWrapper base = new PanelWrapper();
		base.Initialize(host.activityBA, "");
		// The base panel sits at left 0, with the given top, width and height, all in pixels.
		host._activity.AddView(base.getObject(), 0, top, width, height);
		LabelWrapper lbl = new LabelWrapper();
		lbl.Initialize(host.activityBA, "");
		lbl.setText(text);
		autotextsizelabel label = new autotextsizelabel();
		// _initialize comes before _designercreateview, which receives the base panel, the label
		// holding the text and an empty property map.
		label._initialize(host.activityBA, host, "autolabel");
		Map props = new Map();
		props.Initialize();
		label._designercreateview(base, lbl, props);
		return label;
	}

	@Test
	public void example() throws Exception {
		machines m = Host.startApp().get();
		int top = 0;
		for (String text : new String[] {"Weld report", "Text that needs a smaller size", "Two\nlines"}) {
			// top grows before each load, so the labels sit at 60, 120 and 180 dip; each is 50 dip
			// tall, so none overlaps the next.
			autotextsizelabel label = load(m, top += Common.DipToCurrent(60), Common.DipToCurrent(200), Common.DipToCurrent(50), text);
			// Newlines are printed as \n to keep one line per label; the printed size is the text
			// size in pixels divided by Common.Density.
			System.out.println(label._gettext().replace("\n", "\\n") + ": " + label._label.getObject().getTextSize() / Common.Density + " sp in 200 x 50 dip");
		}
	}
}
