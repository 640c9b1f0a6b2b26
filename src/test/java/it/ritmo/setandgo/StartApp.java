/*
 * Starts the app through Host, walks the window's decor view tree depth-first with print, then
 * draws the laid-out decor view into a bitmap and writes it as a PNG under target; native graphics
 * mode is what makes the drawing produce real pixels.
 */
package it.ritmo.setandgo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Starts the app as the host does (README: the start command): prints the texts shown and saves a screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		View root = Host.startApp().get().getWindow().getDecorView();
		print(root);
		// The bitmap takes the decor view's laid-out size; a width or height of zero, as before
		// layout has run, would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/start-screenshot.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start-screenshot.png");
	}

	static void print(View v) {
		// isShown also requires every ancestor to be visible, so texts inside hidden groups are
		// skipped even though print still descends into them.
		if (v instanceof TextView && v.isShown())
			System.out.println("Text: " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
