/*
 * Checks the picker's result after a cell tap and after the close button, and the info dialog's
 * default and configured texts. The picker tests post their click to the main looper before
 * calling ColorPicker, which waits for it as it would for a user.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import it.giuseppe.salvi.icos.library.dialogs.ICOSColorDialogsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ColorDialogsTest {
	/** The dialog's own view (setView) inside the frame AlertDialog gives it. */
	private static ViewGroup custom(AlertDialog d) {
		// android.R.id.custom is the frame, and its first child is the view the dialog set.
		return (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
	}

	@Test
	public void pickingACellReturnsTheColourOfItsName() throws Exception {
		BA ba = Host.startApp().get().activityBA;
		ICOSColorDialogsWrapper picker = new ICOSColorDialogsWrapper();
		picker.Initialize(ba, "picker");
		// the user's tap, which reaches the main looper while ColorPicker waits
		new Handler(Looper.getMainLooper()).post(() -> {
			// The grid is the first child of the dialog's own view.
			GridView grid = (GridView) custom(ShadowAlertDialog.getLatestAlertDialog()).getChildAt(0);
			for (int i = 0; i < grid.getCount(); i++)
				if (((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString().equals("Dodger Blue 2"))
					grid.performItemClick(null, i, 0);
		});
		// The result must equal the library constant for the tapped name, and the dialog must be
		// closed afterward.
		assertEquals(ICOSColorDialogsWrapper.Colors.DodgerBlue2, picker.ColorPicker(ba));
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void closingWithoutAPickReturnsNoColour() throws Exception {
		// An earlier pick has already been made, so the 0 below shows that a new picker does not
		// carry over that colour.
		pickingACellReturnsTheColourOfItsName(); // a pick through another picker first
		BA ba = Host.startApp().get().activityBA;
		ICOSColorDialogsWrapper picker = new ICOSColorDialogsWrapper();
		picker.Initialize(ba, "picker");
		// The positive button carries this text, and clicking it closes the dialog without a pick.
		picker.setTitleButton("Cancel");
		new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		// Closing without a pick gives 0.
		assertEquals(0, picker.ColorPicker(ba));
	}

	@Test
	public void theInfoDialogShowsTheConfiguredTextsElseItsOwn() throws Exception {
		ICOSColorDialogsWrapper.InfoDetails info = new ICOSColorDialogsWrapper.InfoDetails();
		info.Initialize(Host.startApp().get().activityBA, "info");
		info.ShowInfo();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		Button button = d.getButton(DialogInterface.BUTTON_POSITIVE);
		// Without setters, the dialog uses the library's own title and button texts.
		assertEquals("Information", shadowOf(d).getTitle().toString());
		assertEquals("Exit", button.getText().toString());
		button.performClick();
		// The dismissal is handled on the looper, so the test idles before checking.
		Host.idle();
		assertFalse(d.isShowing());

		info.setInfoTitle("About");
		info.setInfoText("Welding helper");
		info.setInfoButton("Close");
		info.ShowInfo();
		d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("About", shadowOf(d).getTitle().toString());
		assertEquals("Close", d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The info text is the first child of the dialog's own view.
		assertEquals("Welding helper", ((TextView) custom(d).getChildAt(0)).getText().toString());

		info.setInfoTypeFace(Typeface.MONOSPACE);
		info.ShowInfo();
		// The typeface takes effect on the next ShowInfo.
		assertEquals(Typeface.MONOSPACE, ((TextView) custom(ShadowAlertDialog.getLatestAlertDialog()).getChildAt(0)).getTypeface());
	}
}
