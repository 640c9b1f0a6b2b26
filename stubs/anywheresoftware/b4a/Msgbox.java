// Stand-in for the B4A runtime: modal dialogs that keep the main message loop turning until closed.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	/** Shows the dialog and returns only once it is closed, running the main thread's messages meanwhile. */
	public static void msgbox(AlertDialog dialog, boolean cancelable) {
		final boolean[] closed = new boolean[1];
		dialog.setCancelable(cancelable);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		open.add(dialog);
		dialog.show();
		try {
			while (!closed[0])
				Common.runOneMessage();
		} finally {
			open.remove(dialog);
		}
	}

	/** Closes the modal dialogs that are open (the activity is pausing). */
	public static void dismiss(boolean addToDismissing) {
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
	}
}
