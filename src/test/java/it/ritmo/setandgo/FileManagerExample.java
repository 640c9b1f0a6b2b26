/*
 * Drives the file manager dialog the way an app's own code would. One helper sets the dialog up
 * and opens it on a given home folder. The test here opens it over the emulated external storage,
 * which holds a Pictures folder and notes.txt, and then prints the dialog's view tree.
 * FileManagerTest reuses the same helper on its own folder.
 */
package it.ritmo.setandgo;

import android.os.Environment;

import anywheresoftware.b4a.BA;

import it.giuseppe.salvi.icos.library.filemanager.ICOSFileManagerActivityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** The file manager (B4AFileManager) run as a B4A program runs it (README: its command); prints the texts shown. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerExample {
	/** The caller's part: Initialize(ba, "FM"), home folder, info texts, hidden files and sort, then the file manager. */
	static void fileManager(BA ba, String homeDir) {
		ICOSFileManagerActivityWrapper fm = new ICOSFileManagerActivityWrapper();
		// Every setting below is applied after Initialize and before FileManager, which opens the
		// dialog with these settings.
		fm.Initialize(ba, "FM");
		fm.setHomeDir(homeDir);
		fm.setInfoTitle("File manager");
		fm.setInfoText("Long-press an entry for its menu.");
		fm.setInfoButton("Close");
		fm.setShowHiddenFiles(false);
		fm.setSortType(ICOSFileManagerActivityWrapper.SORT_NAME);
		fm.FileManager(ba);
	}

	@Test
	public void run() throws Exception {
		Host.startApp();
		File sd = Environment.getExternalStorageDirectory();
		new File(sd, "Pictures").mkdirs();
		Files.write(new File(sd, "notes.txt").toPath(), "welding notes".getBytes());
		fileManager(machines.mostCurrent.activityBA, sd.getPath());
		// The dialog is read only after the main looper has run its due work, so anything the
		// wrapper posted has already happened.
		Host.idle();
		StartApp.print(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
	}
}
