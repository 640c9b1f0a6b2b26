// Stand-in for the B4A runtime's IME: the soft keyboard.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	/** The keyboard events need handlers that the app never adds, so there is nothing to set up. */
	public void Initialize(String eventName) {
	}

	public void HideKeyboard(BA ba) {
		View focus = ba.activity.getCurrentFocus();
		View view = focus != null ? focus : ba.vg;
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
