/*
 * Checks the installed-apps dialog against three installed packages besides the app itself. It
 * covers which rows each filter button lists and that Launch starts a package's launch activity.
 * It also checks that Uninstall asks the system to delete the package and drops the row once the
 * removal broadcast arrives. find also helps FileManagerTest locate views in a dialog's tree.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import it.giuseppe.salvi.icos.library.appinstalled.ICOSApplicationsInstalledWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppsTest {
	private View window;
	private ListView list;

	/** The example's caller's part; sys presets the system filter, else third-party. */
	private void show(boolean sys) throws Exception {
		Host.startApp();
		Host.installApps();
		// the Show* flags are static: a preset on any instance holds for the caller's
		if (sys)
			new ICOSApplicationsInstalledWrapper().ShowSysApp();
		else
			new ICOSApplicationsInstalledWrapper().ShowThirdApp();
		// The filter is preset before listApps, so the first list built already uses it.
		InstalledAppsExample.listApps(machines.mostCurrent.activityBA);
		window = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		list = (ListView) find(window, ListView.class, null);
	}

	/** The first view of the type (with the text, unless null) in v's tree. */
	static View find(View v, Class<?> type, String text) {
		// With a text given, the match is cast to TextView, so type must then be a TextView kind.
		// The search is depth-first, with a parent checked before its children.
		if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString())))
			return v;
		// Only a ViewGroup has children to search, and the first match in child order wins.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), type, text);
			if (found != null)
				return found;
		}
		return null;
	}

	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(11)).getText().toString());
		return names;
	}

	private AlertDialog open(String name) {
		// Clicking a row opens that package's own dialog, which is returned so its buttons can be
		// pressed.
		list.performItemClick(null, names().indexOf(name), 0);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void listsThePackagesOfTheChosenFilter() throws Exception {
		show(true);
		// The system filter shows only Phone, the one package installed with FLAG_SYSTEM.
		assertEquals(Arrays.asList("Phone"), names());
		find(window, Button.class, "Third-party").performClick();
		// Third-party lists the two other user apps and this app itself, which is labelled by its
		// package name. The expected lists run in label order, ignoring case.
		assertEquals(Arrays.asList("backup", "it.ritmo.setandgo", "Notes"), names());
		find(window, Button.class, "All").performClick();
		assertEquals(Arrays.asList("backup", "it.ritmo.setandgo", "Notes", "Phone"), names());
	}

	@Test
	public void launchStartsThePackagesLaunchIntent() throws Exception {
		show(false);
		// The positive button of a package's dialog launches the package.
		open("Notes").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
		Intent started = shadowOf(machines.mostCurrent).getNextStartedActivity();
		assertEquals(new ComponentName("com.example.notes", "com.example.notes.Main"), started.getComponent());
	}

	@Test
	public void uninstallRemovesTheRowOnceThePackageIsGone() throws Exception {
		show(false);
		// The negative button starts the system's uninstall, but the row stays until the package
		// is really gone.
		open("backup").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Host.idle();
		Intent started = shadowOf(machines.mostCurrent).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, started.getAction());
		assertEquals(Uri.parse("package:com.example.backup"), started.getData());
		assertEquals(Arrays.asList("backup", "it.ritmo.setandgo", "Notes"), names());
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.example.backup");
		// The list is refreshed by the PACKAGE_REMOVED broadcast, sent after the package has left
		// the package manager.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.backup")));
		Host.idle();
		assertEquals(Arrays.asList("it.ritmo.setandgo", "Notes"), names());
	}
}
