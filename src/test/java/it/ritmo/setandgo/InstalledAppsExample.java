/*
 * Opens the installed-apps dialog as an app's own code would, with its title and button texts set.
 * It prints the dialog's view tree once the three sample packages are installed. InstalledAppsTest
 * reuses listApps.
 */
package it.ritmo.setandgo;

import anywheresoftware.b4a.BA;

import it.giuseppe.salvi.icos.library.appinstalled.ICOSApplicationsInstalledWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The installed-apps dialog (B4AInstalledApp) run as a B4A program runs it (README: its command); prints the texts shown. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppsExample {
	/** The caller's part: Initialize(ba, "Apps"), the five titles, then the list. */
	static void listApps(BA ba) {
		ICOSApplicationsInstalledWrapper apps = new ICOSApplicationsInstalledWrapper();
		// Initialize comes before the title setters and ListAppInsalled, which opens the dialog
		// with those titles.
		apps.Initialize(ba, "Apps");
		apps.setTitle("Installed apps");
		apps.setTitleThirdAppButton("Third-party");
		apps.setTitleSysAppButton("System");
		apps.setTitleAllAppButton("All");
		apps.setTitleButton("Exit");
		apps.ListAppInsalled(ba);
	}

	@Test
	public void run() throws Exception {
		Host.startApp();
		// The packages are installed after the app starts and before the list is built, so they
		// are there when the dialog reads them.
		Host.installApps();
		listApps(machines.mostCurrent.activityBA);
		Host.idle();
		StartApp.print(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
	}
}
