/*
 * Checks the file manager dialog from end to end, on a home folder holding docs/inner.txt, a.txt
 * and b.txt: browsing, making folders, copy and move, compress and extract. Each test drives the
 * real dialog through view ids, list clicks and long-press menus. It then checks both the list
 * shown and the files on disk. Clicks are followed by Host.idle so posted work finishes before
 * asserting. AsyncTask work runs inline, so a file operation is done by the time its click
 * returns.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
	/**
	 * Ids of the dialog's views, looked up with findViewById on its window: the path label and the
	 * Home, Back, Paste, Cut and New folder buttons.
	 */
	private static final int PATH = 48, HOME = 49, BACK = 50, PASTE = 52, CUT = 53, NEW_FOLDER = 56;
	private File home;
	private View window;
	private ListView list;

	/** Home holds docs/inner.txt, a.txt and b.txt; then the example's caller's part. */
	@Before
	public void show() throws Exception {
		Host.startApp();
		// AsyncTask work runs at once on the calling thread, so a paste, move or compress has
		// finished before the next assertion reads the disk.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		home = new File(RuntimeEnvironment.getApplication().getFilesDir(), "home");
		new File(home, "docs").mkdirs();
		write(new File(home, "docs/inner.txt"), "inner");
		write(new File(home, "a.txt"), "hello");
		write(new File(home, "b.txt"), "bee");
		FileManagerExample.fileManager(machines.mostCurrent.activityBA, home.getPath());
		window = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		// The first ListView in the dialog's tree has one row per entry of the folder shown, and
		// its adapter items are the entry names as strings.
		list = (ListView) InstalledAppsTest.find(window, ListView.class, null);
	}

	private static void write(File f, String text) throws Exception {
		Files.write(f.toPath(), text.getBytes());
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()));
	}

	/**
	 * Reads the names straight from the adapter, in row order, so the result reflects the list as
	 * last refreshed.
	 */
	private List<String> names() {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add((String) list.getAdapter().getItem(i));
		return names;
	}

	private String shownPath() {
		return ((TextView) window.findViewById(PATH)).getText().toString();
	}

	private void click(int button) {
		window.findViewById(button).performClick();
		Host.idle();
	}

	private void open(String name) {
		// Clicks the row at the name's position in names(), so the name must be an entry of the
		// folder shown.
		list.performItemClick(null, names().indexOf(name), 0);
	}

	/** Long-presses the entry and picks the item of its menu (null: dismisses the menu). */
	private void menu(String name, String item) {
		// Calls the long-click listener directly, with no row view, instead of going through a
		// touch; idling then lets the entry's menu dialog appear.
		list.getOnItemLongClickListener().onItemLongClick(list, null, names().indexOf(name), 0);
		Host.idle();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Every item whose text equals item is clicked, and the scan goes on after a match; with a
		// null item the loop body never runs.
		for (int i = 0; item != null && i < menu.getListView().getAdapter().getCount(); i++)
			if (menu.getListView().getAdapter().getItem(i).toString().equals(item))
				shadowOf(menu).clickOnItem(i);
		if (item == null)
			menu.dismiss();
		Host.idle();
	}

	private void press(int dialogButton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(dialogButton).performClick();
		Host.idle();
	}

	@Test
	public void browsesIntoAFolderAndBack() {
		// The path label shows the folder with a leading space and a trailing slash.
		assertEquals(" " + home.getPath() + "/", shownPath());
		open("docs");
		assertEquals(" " + home.getPath() + "/docs/", shownPath());
		assertEquals(List.of("inner.txt"), names());
		click(BACK);
		assertEquals(List.of("a.txt", "b.txt", "docs"), names());
		open("docs");
		// Home jumps from docs straight back to the home folder in one click.
		click(HOME);
		assertEquals(" " + home.getPath() + "/", shownPath());
		// Back is walked up past home to the filesystem root. At " /" the button must be disabled,
		// and that is also what ends the loop.
		while (window.findViewById(BACK).isEnabled()) {
			click(BACK);
			if (shownPath().equals(" /"))
				assertFalse(window.findViewById(BACK).isEnabled());
		}
		assertEquals(" /", shownPath());
	}

	private void newFolder(String name) {
		// New folder opens a dialog whose only text field takes the name; its positive button
		// submits the name.
		click(NEW_FOLDER);
		((EditText) InstalledAppsTest.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class, null)).setText(name);
		press(DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void createsAFolderAndRefusesAnExistingOrEmptyName() {
		newFolder("new");
		assertTrue(new File(home, "new").isDirectory());
		assertTrue(names().contains("new"));
		// On the second try with the same name, a toast rejects it. The count of two includes the
		// toast from the first creation, and the name dialog stays open.
		newFolder("new");
		assertEquals("Folder exist, Please enter a valid name.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, ShadowToast.shownToastCount());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// An empty name is rejected with a toast, and the same message also appears as a TextView
		// inside the dialog.
		newFolder("");
		String empty = "The name can not be null,Please enter a valid name.";
		assertEquals(empty, ShadowToast.getTextOfLatestToast());
		assertNotNull(InstalledAppsTest.find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), TextView.class, empty));
	}

	@Test
	public void copiesThenPastesAndMoves() throws Exception {
		// Copy marks a.txt. A menu on another entry is opened and dismissed without losing that
		// mark. Paste in docs then writes a copy while the source stays in place.
		menu("a.txt", "Copy");
		open("docs");
		menu("inner.txt", null);
		click(PASTE);
		assertEquals("hello", read(new File(home, "docs/a.txt")));
		assertTrue(new File(home, "a.txt").exists());
		click(BACK);
		// Move marks b.txt. Cut in docs puts the file there and removes it from home, and the list
		// of docs refreshes to include it.
		menu("b.txt", "Move");
		open("docs");
		click(CUT);
		assertEquals("bee", read(new File(home, "docs/b.txt")));
		assertFalse(new File(home, "b.txt").exists());
		assertEquals(List.of("a.txt", "b.txt", "inner.txt"), names());
		// a move whose copy fails (a folder of that name is in the way) keeps the source
		new File(home, "docs/a.txt").delete();
		new File(home, "docs/a.txt").mkdir();
		click(BACK);
		menu("a.txt", "Move");
		open("docs");
		click(CUT);
		// The cut raises a dialog for the name already present. Accepting it attempts the copy
		// onto the folder, so a toast reports the failure and home/a.txt keeps its content.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Move Failed", ShadowToast.getTextOfLatestToast());
		assertEquals("hello", read(new File(home, "a.txt")));
	}

	@Test
	public void zipsThenExtracts() throws Exception {
		// Compress writes name.zip beside the entry, for a folder and a file alike.
		menu("docs", "Compress");
		menu("a.txt", "Compress");
		assertTrue(names().containsAll(List.of("a.txt.zip", "docs.zip")));
		// Both sources are changed after compressing. Reading the old texts back afterwards shows
		// that extracting rewrote them from the archives.
		write(new File(home, "docs/inner.txt"), "changed");
		write(new File(home, "a.txt"), "changed");
		menu("docs.zip", "Extract");
		menu("a.txt.zip", "Extract");
		assertEquals("Successfully Decompressed !! ", ShadowToast.getTextOfLatestToast());
		assertEquals("inner", read(new File(home, "docs/inner.txt")));
		assertEquals("hello", read(new File(home, "a.txt")));
	}
}
