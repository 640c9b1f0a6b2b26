/*
 * Runs the colour picker, then the info and toast dialogs, against the started app and prints what
 * each shows. ColorPicker waits until a cell is chosen, so the tap is posted to the main looper
 * beforehand and runs while the picker waits. The picked colour then goes into the info text and
 * the last toast. print walks each dialog or toast view and writes out every non-empty TextView.
 * The TextToastView shadow gives text toasts a view for print to walk.
 */
package it.ritmo.setandgo;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToastPresenter;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import it.giuseppe.salvi.icos.library.dialogs.ICOSColorDialogsWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The colour dialogs library (B4AColorPicker, B4ADialogs) used the way a B4A activity uses it (README: the
 * example's command). The user's tap on a cell is posted to the main looper; the rest is the caller's part.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ColorDialogsExample.TextToastView.class)
public class ColorDialogsExample {
	/** Android gives a text toast its view when the app targets SDK 29 or lower (the manifest does); Robolectric's has none. */
	@Implements(Toast.class)
	public static class TextToastView extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			// The base shadow builds the toast; this shadow only adds its view.
			Toast toast = ShadowToast.makeText(context, text, duration);
			// getTextToastView builds the platform's standard text toast layout for the text.
			toast.setView(ToastPresenter.getTextToastView(context, text));
			return toast;
		}
	}

	@Test
	public void run() throws Exception {
		BA activityBA = Host.startApp().get().activityBA;
		// Posted before ColorPicker is called, so it runs once the dialog exists and ColorPicker
		// is waiting.
		new Handler(Looper.getMainLooper()).post(() -> tap("Lemon Chiffon 2"));

		// Dim picker As B4AColorPicker: picker.Initialize("picker"), picker.Title = ..., c = picker.ColorPicker
		ICOSColorDialogsWrapper _picker = new ICOSColorDialogsWrapper();
		_picker.Initialize(activityBA, "picker");
		_picker.setTitle(BA.ObjectToCharSequence("Choose a colour"));
		_picker.setTitleButton(BA.ObjectToCharSequence("Cancel"));
		// Returns only after the posted tap has chosen a cell.
		int _c = _picker.ColorPicker(activityBA);
		// Comparing with the library's named constant shows that the tap hit the intended cell.
		System.out.println("Picked: " + Integer.toHexString(_c) + (_c == _picker.getColors().LemonChiffon2 ? " = Colors.LemonChiffon2" : ""));

		// Dim dialogs As B4ADialogs: dialogs.Initialize("dialogs"), dialogs.InfoTitle = ..., dialogs.ShowInfo
		ICOSColorDialogsWrapper.InfoDetails _dialogs = new ICOSColorDialogsWrapper.InfoDetails();
		_dialogs.Initialize(activityBA, "dialogs");
		_dialogs.setInfoTitle("About");
		_dialogs.setInfoText("Butt-welding helper\nColour " + Integer.toHexString(_c));
		_dialogs.setInfoButton("Close");
		_dialogs.ShowInfo();
		// The latest dialog here is the info dialog just shown.
		print(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());

		_dialogs.ShowToastLong(BA.ObjectToCharSequence("A long toast"), null);
		print(ShadowToast.getLatestToast().getView());
		_dialogs.ShowToastShort(BA.ObjectToCharSequence("A short toast"), null);
		print(ShadowToast.getLatestToast().getView());
		_dialogs.ShowToast(BA.ObjectToCharSequence("A white toast"), Common.Colors.White, 20, 1, Common.Gravity.CENTER_HORIZONTAL, 0, 0);
		print(ShadowToast.getLatestToast().getView());
		_dialogs.ShowToast2(BA.ObjectToCharSequence("A toast with an icon"), _c, 16, 0, Common.Gravity.LEFT, 0, 40,
				BitmapFactory.decodeResource(activityBA.context.getResources(), R.drawable.icon));
		print(ShadowToast.getLatestToast().getView());
	}

	/** The user's part: taps the grid cell with this name. */
	private static void tap(String name) {
		// android.R.id.custom is the frame AlertDialog gives a custom view, and the grid is the
		// first child of that view's first child.
		ViewGroup custom = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom);
		GridView grid = (GridView) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
		// Every cell whose text equals the name is clicked. The adapter builds a fresh view for
		// each index so its text can be read.
		for (int i = 0; i < grid.getCount(); i++)
			if (((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString().equals(name))
				grid.performItemClick(null, i, 0);
	}

	private static void print(View v) {
		// Empty TextViews are skipped, and groups are walked depth first in child order.
		if (v instanceof TextView && ((TextView) v).length() > 0)
			System.out.println("Text: " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
