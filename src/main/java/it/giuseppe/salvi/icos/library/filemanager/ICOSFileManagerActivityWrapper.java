/*
 * Runs a file browser inside a full-screen dialog. Initialize stores the host object and must come
 * before FileManager, which builds the toolbar, fills the list from the starting directory and
 * shows the dialog. Navigation keeps three values in step: path (the directory shown),
 * pathDirsList (its components) and copyDest (the same directory with a trailing slash).
 * updateCurrent relists path into the shared fileList behind the adapter. A long press records the
 * chosen entry in chosenFile, filePosition, menuFile and mPathName before the context menu opens,
 * and the menu actions read those fields. File work runs in BackgroundWorkOperation off the UI
 * thread, and BackgroundWorkInfo gathers counts and sizes for the details dialog.
 */
package it.giuseppe.salvi.icos.library.filemanager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import it.giuseppe.salvi.icos.library.utility.ICOSUtilityWrapper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

/**
 * The BA annotations describe this wrapper to the host platform; the version given here is the
 * same 1.50 that getVersion returns, so the two must change together.
 */
@BA.Author("Sample Author")
@BA.ShortName("B4AFileManager")
@BA.Version(1.50f)
/*
 * File manager shown in a full screen dialog: browse, copy, move, rename,
 * delete, compress and extract files and folders.
 */
public class ICOSFileManagerActivityWrapper {
	/**
	 * Host object stored by Initialize. Its context owns the dialogs, toasts and views built
	 * outside FileManager, and its activity supplies the window manager used to read screen
	 * metrics for layout and theme scaling.
	 */
	private BA ICOS_BA;

	// Button Used in File Manager
	private ImageButton btnHome, btnBack, btnMulti, btnInfo, btnPaste, btnCut,
			btnSearch, btnNewFolder, btnPrefer, btnLogOut, btnExternal,
			btnRefresh;

	/**
	 * Supplies icons, display sizes, permissions and all file operations; the operations return an
	 * int that this class reads as success only when it equals 0.
	 */
	private ICOSUtilityWrapper utilityWrapper;
	/**
	 * Set only by Initialize; FileManager refuses to run while it is false.
	 */
	private boolean isInitialized = false;
	/**
	 * Stored in lower case by Initialize and used as the name of the event raised there.
	 */
	private String eventName; // name of event callback

	/**
	 * The info* values configure the window opened by the Info button and are read fresh on each
	 * click. mPathName is the absolute path of the entry last long-pressed, or of the entry armed
	 * for Paste or Cut once one of those buttons is pressed.
	 */
	private String infoTitle = "", infoButton = "", InfoText = "",
		mPathName;
	/**
	 * A size of 0 or less makes ShowInfo fall back to 16; a style of 0 or less gives the normal
	 * style.
	 */
	private int infoTypeFaceStyle = 0, infoTextSize = 18;

	private Bitmap infoIcon = null;
	private Typeface infoTypeFace = Typeface.DEFAULT;

	// File Manager Obj Strings
	private String chosenFile, mHomeDir = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * Used to hide the soft keyboard when the create-folder and rename dialogs close.
	 */
	private InputMethodManager keyboard;

	/**
	 * Read by populateFileList on every relist, so a new value shows at the next refresh.
	 */
	private int mSortType = SORT_NAME;
	/**
	 * Index of the background chosen in the theme list, 0 meaning no background; it preselects
	 * that item the next time the list opens.
	 */
	private int index_theme = 0;
	/**
	 * displayPath shows the current directory above the toolbar. The three row text views, like
	 * imageView, are replaced on every getView call, so they only ever hold the row built last.
	 */
	private TextView displayPath, displayTxt1, displayTxt2, displayTxt3;
	private ListView mListView;
	private ArrayAdapter<String> mAdapter;
	/**
	 * Static, so every instance shares one list. The adapter wraps this same object, which is why
	 * it is cleared and refilled in place and followed by notifyDataSetChanged rather than
	 * replaced.
	 */
	protected static ArrayList<String> fileList = new ArrayList<String>();
	/**
	 * The text box of the newest create-folder dialog; the button handlers read it when pressed.
	 */
	private EditText createDir;
	/**
	 * The main full-screen dialog; dismissing it closes the file manager.
	 */
	private AlertDialog fileListBuilder;
	private ImageView imageView;
	/**
	 * path is null until setInitialDirectory runs and afterwards always names the directory being
	 * listed. menuFile is the entry whose icon the context menu, progress dialogs and overwrite
	 * prompts show.
	 */
	private File path = null, menuFile = null;

	/**
	 * Empty until setHomeDir is called; an empty value makes setInitialDirectory use mHomeDir.
	 */
	private String homeDir = "";
	/**
	 * copyDest is the shown directory ending in "/", rebuilt by updateCurrentDirectory, and is the
	 * target of Paste, Cut, new folder, delete, compress and extract. mDisplaySize is the
	 * formatted total written by BackgroundWorkInfo.
	 */
	private String copyDest, mDisplaySize;
	/**
	 * mCopyPath is the entry that the Copy or Move menu armed for Paste or Cut.
	 */
	private String mCopyPath;

	/**
	 * Static totals filled by BackgroundWorkInfo before the details dialog reads them; each run
	 * resets them to 0 first.
	 */
	private static int mFileCount, mDirCount;

	/**
	 * Background drawable for the list; null means none. It is applied only when the preferences
	 * Change button is pressed.
	 */
	private Drawable background_theme;

	/**
	 * delete_after_copy is true after Move and false after Copy, and is reset to false when a copy
	 * or move finishes. mKeyEvents is true while the shown directory is below the root. singleFile
	 * chooses the zip form and folder the details layout.
	 */
	private boolean 
		delete_after_copy = false, mKeyEvents = true, singleFile = false,
		folder = true, mShowHiddenFiles = false, directoryShownIsEmpty = false;
	
	/**
	 * Tag for the navigation debug lines written to the log.
	 */
	private static final String LOGTAG = "F_PATH";
	/**
	 * Components of path as split on "/": for "/storage/emulated/0" it holds "", "storage",
	 * "emulated", "0", the leading "" coming from the leading slash.
	 */
	private ArrayList<String> pathDirsList = new ArrayList<String>();
	/**
	 * Checked by the copy and move task; while it is empty the task takes the single source and
	 * destination form.
	 */
	private ArrayList<String> mMultiSelectData = new ArrayList<String>();

	/**
	 * Static and shared by all instances. filePosition is the row index of the last long press;
	 * sort_state mirrors mSortType for the sort dialog; text_color_state is the text color given
	 * to every list row.
	 */
	private static int filePosition, sort_state = 0, text_color_state = Color.WHITE;

	/**
	 * The values also serve as item indexes in the preferences sort list, where 0 to 3 are shown
	 * in this same order.
	 */
	public static final int SORT_NONE = 0, SORT_NAME = 1,
		SORT_TYPE = 2, SORT_SIZE = 3;
	

	// Menu Item Positions
	private static final int MENU_DETAILS_TYPE = 1, MENU_DELETE_TYPE = 2,
		MENU_RENAME_TYPE = 3, MENU_COPY_TYPE = 4, MENU_MOVE_TYPE = 5,
		MENU_ZIP_TYPE = 6, MENU_UNZIP_TYPE = 7, MENU_LAUNCH_TYPE = 8,
		MENU_SEARCH_TYPE = 9, MENU_CREATE_DIR_TYPE = 10;
       
	
    /**
     * Static, so it can be read without an instance.
     */
    public static double getVersion() {
        return 1.50 ;
    } 
	
	/**
	 * Must run before FileManager and before setFastScrollEnabled, since it creates the ListView
	 * those use and the utility object every other method calls.
	 */
	public void Initialize(BA ba, String EventName){
		isInitialized = true;
		mListView = new ListView(ba.context);
		this.eventName = EventName.toLowerCase();
		ICOS_BA = ba;
		// The utility object is built with the context passed here and never replaced afterwards.
		utilityWrapper = new ICOSUtilityWrapper(ba.context);
		keyboard = (InputMethodManager) ICOS_BA.applicationContext
				.getApplicationContext().getSystemService(
						Context.INPUT_METHOD_SERVICE);
		
		// Raises the event right away, from the UI thread, with the lower-cased name stored above.
		ICOS_BA.raiseEventFromUI(ICOS_BA.eventsTarget, this.eventName);
		
	}
	
	
	
	public void LIBRARY_DOC(){
	}
	
	/**
	 * No check is made here; an empty string means the external storage root, and a path that is
	 * not a directory leaves the shown directory where it is when Home is pressed.
	 */
	public void setHomeDir(String homeDir) {
		this.homeDir = homeDir;
	}

	private String getHomeDir() {
		return homeDir;
	}

	/**
	 * Returns the path of the primary external storage.
	 * 
	 */
	public String getPrimarySdCard() {
		// Delegates to the utility object; OnExternal passes this path to setInitialDirectory.
		return utilityWrapper.getPrimarySdCard();
	}

	/**
	 * Returns the path of the second external storage.
	 * 
	 */
	public String getSecondarySdCard() {
		return utilityWrapper.getSecondarySdCard();
	}

	/**
	 * Only stored; the preferences Change button is what applies it to the list.
	 */
	private void setBackGround(Drawable background_theme) {
		this.background_theme = background_theme;
	}

	private Drawable getBackGround() {
		return this.background_theme;
	}

	/**
	 * Works only after Initialize, because before it mListView is still null.
	 */
	public void setFastScrollEnabled(boolean param) {
		mListView.setFastScrollEnabled(param);
	}

	/** Set the Text size of window's information */
	public void setInfoTextSize(int InfoTextSize) {
		infoTextSize = InfoTextSize;
	}

	private int getInfoTextSize() {
		return this.infoTextSize;
	}

	public void setInfoTypeFaceStyle(int infoTypeFaceStyle) {
		this.infoTypeFaceStyle = infoTypeFaceStyle;
	}

	private int getInfoTypeFaceStyle() {
		return this.infoTypeFaceStyle;
	}

	public void setInfoTypeFace(Typeface typeface) {
		infoTypeFace = typeface;
	}

	private Typeface getInfoTypeFace() {
		return this.infoTypeFace;
	}

	public void setInfoIcon(Bitmap InfoIcon) {
		infoIcon = InfoIcon;
	}

	private Bitmap getInfoIcon() {
		return this.infoIcon;
	}

	public void setInfoText(String InfoText) {
		this.InfoText = InfoText;
	}

	private String getInfoText() {
		return this.InfoText;
	}

	/**
	 * Set the text used in the button of the info window
	 **/
	public void setInfoButton(String InfoButton) {
		infoButton = InfoButton;
	}

	private String getInfoButton() {
		return this.infoButton;
	}

	/**
	 * Set the text used as title of the info window
	 **/
	public void setInfoTitle(String InfoTitle) {
		infoTitle = InfoTitle;
	}

	private String getInfoTitle() {
		return this.infoTitle;
	}

	/**
	 * Set if you want see hidden File or folder
	 **/
	public void setShowHiddenFiles(boolean mShowHiddenFiles) {
		this.mShowHiddenFiles = mShowHiddenFiles;
	}

	private boolean getShowHiddenFiles() {
		return this.mShowHiddenFiles;
	}

	/**
	 * Set the Sort Type of the FileManager
	 **/
	public void setSortType(int mSortType) {
		// No range check is made. A value outside SORT_NAME to SORT_SIZE matches no case in
		// populateFileList, so the list keeps the order File.list returned; the change shows at
		// the next relist.
		this.mSortType = mSortType;
	}

	private int getSortType() {
		return this.mSortType;
	}

	/**
	 * Completes a Copy: it copies the armed entry into the directory shown now, asking first when
	 * an entry of that name is already there.
	 */
	private View.OnClickListener OnPaste() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Disabling first means one Copy gives at most one paste; even Cancel on the
				// overwrite prompt leaves the button disabled.
				btnPaste.setEnabled(false);
				btnPaste.setImageBitmap(utilityWrapper.getBitmapFromAssets(
						"icons/filetype_paste_2.png", 48, 48));
				// The entry armed by Copy, whatever was long-pressed since.
				mPathName = mCopyPath; menuFile = new File(mPathName);
				// Takes the text after the last "/": "/sdcard/Music/a.mp3" gives "a.mp3", so the
				// target checked below is copyDest + "a.mp3", such as "/sdcard/Docs/a.mp3".
				final String copy_file_name = mPathName.substring(mPathName
						.lastIndexOf("/") + 1, mPathName.length());
				File CPfile = new File(copyDest + copy_file_name);
				// The prompt wording depends on whether the source being copied is a directory.
				String message = (menuFile.isDirectory()) ? "\nexist, do you want overwrite it, with all of its contents?"
						: "\nexist, do you want overwrite it?";

				// An existing target is overwritten only after the Overwrite button; otherwise the
				// copy starts at once.
				if (CPfile.exists()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ICOS_BA.context);
					builder.setPositiveButton("Overwrite",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// The task receives the source path and the destination
									// directory, with copyDest already ending in "/".
									new BackgroundWorkOperation(
											MENU_COPY_TYPE).execute(mPathName,
											copyDest);
								}
							});

					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					builder.setTitle(copy_file_name + message)
							.setCancelable(false)
							.setIcon(utilityWrapper.getSdIcon(menuFile))
							.create().show();

				} else {
					new BackgroundWorkOperation(MENU_COPY_TYPE).execute(
							mPathName, copyDest);
				}
			}
		};
	}

	/**
	 * Completes a Move, with the same shape as OnPaste; the task deletes the source only after the
	 * copy has succeeded.
	 */
	private View.OnClickListener OnCut() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				btnCut.setEnabled(false);
				btnCut.setImageBitmap(utilityWrapper.getBitmapFromAssets(
						"icons/filetype_cut_2.png", 48, 48));
				// The entry armed by Move, whatever was long-pressed since.
				mPathName = mCopyPath; menuFile = new File(mPathName);
				final String cut_file_name = mPathName.substring(mPathName
						.lastIndexOf("/") + 1, mPathName.length());
				File ctfile = new File(copyDest + cut_file_name);
				// Here the wording follows whether the existing target, not the source, is a
				// directory.
				String message =  ctfile.isDirectory() ?  "\nexist, do you want overwrite it, with all of its contents?"
						:  "\nexist, do you want overwrite it?";
									
				if (ctfile.exists()) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ICOS_BA.context);
					builder.setPositiveButton("Overwrite",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									new BackgroundWorkOperation(
											MENU_MOVE_TYPE).execute(mPathName,
											copyDest);
								}
							});

					builder.setNegativeButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					builder.setTitle(cut_file_name + message)
							.setCancelable(false)
							.setIcon(utilityWrapper.getSdIcon(menuFile))
							.create().show();

				} else {
					new BackgroundWorkOperation(MENU_MOVE_TYPE).execute(
							mPathName, copyDest);
				}
			}
		};
	}

	/**
	 * Shows only a notice; getButtons hides btnMulti, so this listener cannot be reached through
	 * the toolbar.
	 */
	private View.OnClickListener OnMulti() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				showNotImplemented("Not yet implemented", utilityWrapper
						.getBitmapFromAssets("icons/filetype_info3.png", 48,
								48));
			  }
		};
	}

	private View.OnClickListener OnHome() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Goes to the directory given to setHomeDir; when none was given, to mHomeDir, the
				// external storage root.
				setInitialDirectory(getHomeDir());
				// Rebuilds pathDirsList from the new path before the refresh, so the path label,
				// copyDest and the Back state follow the jump.
				parseDirectoryPath();
				updateCurrent();
			}
		};
	}

	private View.OnClickListener OnExternal() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// An empty secondary path makes setInitialDirectory use mHomeDir, and a path that
				// is not a directory leaves the current one in place.
				setInitialDirectory(getSecondarySdCard());
				parseDirectoryPath();
				updateCurrent();
			}
		};
	}

	private View.OnClickListener OnRefresh() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Relists the same directory, picking up changes made outside this dialog.
				updateCurrent();
			}
		};
	}

	private View.OnClickListener OnBack() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// The button is disabled at the root by updateCurrentDirectory, so this runs only
				// when there is a level to climb.
				loadDirectoryUp();
				updateCurrent();
			}
		};
	}

	private View.OnClickListener OnSearch() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Shows only a notice; getButtons hides btnSearch.
				showNotImplemented("Not yet implemented", utilityWrapper
						.getBitmapFromAssets("icons/filetype_info3.png", 48,
								48));
			}
		};
	}

	private View.OnClickListener OnShowInfo() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				// Passes the current settings on each click, so setters called after FileManager
				// still apply.
				ShowInfo(ICOS_BA, getInfoTitle(), getInfoButton(),getInfoText(),
						getInfoIcon(), getInfoTextSize(),
						getInfoTypeFace(),
						getInfoTypeFaceStyle());

			}
		};
	}
	
	
		private View.OnClickListener OnCreate() {
				return new View.OnClickListener() {
				public void onClick(View v) {
					// The message is the prompt shown above the name field; retries reuse this
					// method with an error text instead.
					OnCreateNewFolder("Type the name of the folder you would like to create.");
				}
			};
		}

	
		/**
		 * Opens a preferences dialog with rows for hidden files, sort order, text color and
		 * background. Each value changes as soon as it is picked; the Change button applies the
		 * background and relists, so the hidden and sort choices show.
		 */
		private View.OnClickListener OnPreferences() {
				return new View.OnClickListener() {
			
				public void onClick(View v) {
					 // Preferences event
					final AlertDialog preferences = new AlertDialog.Builder(ICOS_BA.context, android.R.style.Theme_Black).create();
					// The screen height in pixels sets the height of the row that holds the
					// preferences layout.
					Display display = ICOS_BA.activity.getWindowManager().getDefaultDisplay();
					DisplayMetrics displayMetrics =  new DisplayMetrics();
					display.getMetrics(displayMetrics);
					
					
					TableRow table_row1 = new TableRow(ICOS_BA.context);
					table_row1.setGravity(Gravity.CENTER_VERTICAL);
					
					LinearLayout linearLayout = new LinearLayout(ICOS_BA.context);
					linearLayout.setOrientation(LinearLayout.VERTICAL);
					linearLayout.setGravity(Gravity.CENTER_VERTICAL);
					
					LinearLayout.LayoutParams layout_param1 = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, displayMetrics.heightPixels, 1.0f);
					layout_param1.setMargins(15, 5, 15, 5);
					table_row1.setLayoutParams(layout_param1);
					
					RelativeLayout layout01 = new RelativeLayout(ICOS_BA.context);
					
					// Ids 256 to 273 exist only to link the RelativeLayout rules; each header and
					// label is placed BELOW the one before, and a 20 pixel bar closes the list at
					// both ends.
					RelativeLayout.LayoutParams rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20);
					TextView divider_top = new TextView(ICOS_BA.context);
					divider_top.setId(256);
					divider_top.setBackgroundColor(Color.DKGRAY);
					rlpr.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					divider_top.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 100);
					TextView more_menu_txt = new TextView(ICOS_BA.context);
					more_menu_txt.setText("Preferences");
					more_menu_txt.setTextColor(Color.YELLOW);
					more_menu_txt.setGravity(Gravity.CENTER_VERTICAL);
					more_menu_txt.setId(257);
					more_menu_txt.setTextSize(30.0f);
					more_menu_txt.setCompoundDrawablesRelativeWithIntrinsicBounds(new BitmapDrawable(utilityWrapper.
							getBitmapFromAssets("icons/filetype_pref.png", 64, 64)), null, null, null);
					Resources r = ICOS_BA.context.getResources();
					// Converts 15 dp to pixels and rounds: at a density of 2.0 this is 15 × 2 +
					// 0.5 = 30.5, cast to 30.
					int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, r.getDisplayMetrics())+0.5f);
					more_menu_txt.setCompoundDrawablePadding(px);
					more_menu_txt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					rlpr.addRule(RelativeLayout.BELOW, divider_top.getId());
					more_menu_txt.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 25);
					TextView showhidden_txt_up = new TextView(ICOS_BA.context);
					showhidden_txt_up.setGravity(Gravity.CENTER_VERTICAL);
					showhidden_txt_up.setId(258);
					showhidden_txt_up.setText("Display files and folder that begin with a (period)");
					showhidden_txt_up.setBackgroundColor(Color.DKGRAY);
					rlpr.addRule(RelativeLayout.BELOW, more_menu_txt.getId());
					showhidden_txt_up.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 64);
					TextView showhidden_txt = new TextView(ICOS_BA.context);
					showhidden_txt.setGravity(Gravity.CENTER_VERTICAL);
					showhidden_txt.setId(259);
					showhidden_txt.setText("ShowHiddenFiles");
					showhidden_txt.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
					showhidden_txt.setTextColor(Color.YELLOW);
					showhidden_txt.setTextSize(18.0f);
					
					rlpr.addRule(RelativeLayout.BELOW, showhidden_txt_up.getId());
					showhidden_txt.setLayoutParams(rlpr);
					
					// Right-aligned and placed below the same header as the label, so the checkbox
					// sits on the label's row.
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 64);
					final CheckBox check_show = new CheckBox(ICOS_BA.context);
					check_show.setId(260);
					check_show.setChecked(getShowHiddenFiles());
					rlpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					rlpr.addRule(RelativeLayout.BELOW, showhidden_txt_up.getId());
					check_show.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 25);
					TextView sort_txt_up = new TextView(ICOS_BA.context);
					sort_txt_up.setGravity(Gravity.CENTER_VERTICAL);
					sort_txt_up.setId(261);
					sort_txt_up.setText("Choose how to sort files and folders");
					sort_txt_up.setBackgroundColor(Color.DKGRAY);
					rlpr.addRule(RelativeLayout.BELOW, showhidden_txt.getId());
					sort_txt_up.setLayoutParams(rlpr);
					
					// The sort, color and background rows each pair a label with a right-aligned
					// button placed below the same header.
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 64);					
					TextView sort_txt = new TextView(ICOS_BA.context);
					sort_txt.setGravity(Gravity.CENTER_VERTICAL);
					sort_txt.setId(262);
					sort_txt.setText("Sorting Type");
					sort_txt.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
					sort_txt.setTextColor(Color.YELLOW);
					sort_txt.setTextSize(18.0f);
					rlpr.addRule(RelativeLayout.BELOW, sort_txt_up.getId());
					sort_txt.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					ImageButton sort_btn = new ImageButton(ICOS_BA.context);
					sort_btn.setId(263);
					sort_btn.setBackgroundColor(Color.BLACK);
					sort_btn.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_more.png", 40, 40));
					rlpr.addRule(RelativeLayout.BELOW, sort_txt_up.getId());
					rlpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					sort_btn.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 25);
					TextView change_txt_up = new TextView(ICOS_BA.context);
					change_txt_up.setGravity(Gravity.CENTER_VERTICAL);
					change_txt_up.setId(264);
					change_txt_up.setText("Change the preferred text color");
					change_txt_up.setBackgroundColor(Color.DKGRAY);
					rlpr.addRule(RelativeLayout.BELOW, sort_txt.getId());
					change_txt_up.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 64);					
					TextView change_txt = new TextView(ICOS_BA.context);
					change_txt.setGravity(Gravity.CENTER_VERTICAL);
					change_txt.setId(265);
					change_txt.setText("Change Text Color");
					change_txt.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
					change_txt.setTextColor(Color.YELLOW);
					change_txt.setTextSize(18.0f);
					rlpr.addRule(RelativeLayout.BELOW, change_txt_up.getId());
					change_txt.setLayoutParams(rlpr);
					
	
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					ImageButton change_btn = new ImageButton(ICOS_BA.context);
					change_btn.setId(266);
					change_btn.setBackgroundColor(Color.BLACK);
					change_btn.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_more.png", 40, 40));
					rlpr.addRule(RelativeLayout.BELOW, change_txt_up.getId());
					rlpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					change_btn.setLayoutParams(rlpr);
					
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 25);
					TextView bg_txt_up = new TextView(ICOS_BA.context);
					bg_txt_up.setGravity(Gravity.CENTER_VERTICAL);
					bg_txt_up.setId(270);
					bg_txt_up.setText("Change the preferred Background image");
					bg_txt_up.setBackgroundColor(Color.DKGRAY);
					rlpr.addRule(RelativeLayout.BELOW, change_txt.getId());
					bg_txt_up.setLayoutParams(rlpr);
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 64);					
					TextView bg_txt = new TextView(ICOS_BA.context);
					bg_txt.setGravity(Gravity.CENTER_VERTICAL);
					bg_txt.setId(271);
					bg_txt.setText("Change BackGround Image");
					bg_txt.setTypeface(Typeface.SERIF, Typeface.BOLD_ITALIC);
					bg_txt.setTextColor(Color.YELLOW);
					bg_txt.setTextSize(18.0f);
					rlpr.addRule(RelativeLayout.BELOW, bg_txt_up.getId());
					bg_txt.setLayoutParams(rlpr);
					
	
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					ImageButton bg_btn = new ImageButton(ICOS_BA.context);
					bg_btn.setId(272);
					bg_btn.setBackgroundColor(Color.BLACK);
					bg_btn.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_more.png", 40, 40));
					rlpr.addRule(RelativeLayout.BELOW, bg_txt_up.getId());
					rlpr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					bg_btn.setLayoutParams(rlpr);
					
					
					rlpr = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 20);
					TextView divider_bottom = new TextView(ICOS_BA.context);
					divider_bottom.setGravity(Gravity.CENTER_VERTICAL);
					divider_bottom.setId(273);
					divider_bottom.setBackgroundColor(Color.DKGRAY);
					rlpr.addRule(RelativeLayout.BELOW, bg_txt.getId());
					divider_bottom.setLayoutParams(rlpr);
					
					
					layout01.addView(divider_top);
					layout01.addView(more_menu_txt);
					layout01.addView(showhidden_txt_up);
					layout01.addView(showhidden_txt);
					layout01.addView(check_show);
					layout01.addView(sort_txt_up);
					layout01.addView(sort_txt);
					layout01.addView(sort_btn);
					
					layout01.addView(change_txt_up);
					layout01.addView(change_txt);
					layout01.addView(change_btn);
					layout01.addView(bg_txt_up);
					layout01.addView(bg_txt);
					layout01.addView(bg_btn);
					
					layout01.addView(divider_bottom);
					
					table_row1.addView(layout01);
					linearLayout.addView(table_row1);
					
					preferences.setView(linearLayout);
					// Applies the stored background, or removes it when No Theme left it null,
					// then relists. The text color needs no step here because getView reads it for
					// each row it builds.
					preferences.setButton("Change", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mListView.setBackground(getBackGround()); 
						updateCurrent();
						dialog.dismiss();
					}
					});
			        
					// Not cancellable, so Change is the only way to close the dialog.
					preferences.setCancelable(false);
					preferences.show();
					
		    	    // The listener is attached after the dialog is shown; toggling the box changes
		    	    // the setting at once, and Change relists with it.
		    	    check_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				    @Override
				    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				     setShowHiddenFiles(isChecked);
				     }
				    });
				    
					// Opens a single-choice list of backgrounds; index 0 clears the background and
					// index n loads the theme_00n or theme_010 asset.
					bg_btn.setOnClickListener (new View.OnClickListener() {
						public void onClick(View v) {
									AlertDialog.Builder builder_theme = new AlertDialog.Builder(ICOS_BA.context);
									// The position in this array equals the theme number used by
									// the switch below and stored in index_theme.
									final CharSequence[] itemTheme = { "No Theme","Theme 1", "Theme 2", "Theme 3",
									"Theme 4", "Theme 5", "Theme 6", "Theme 7", "Theme 8", "Theme 9","Theme 10" };
									Display display_theme = ICOS_BA.activity.getWindowManager().getDefaultDisplay();
									final DisplayMetrics displayMetrics = new DisplayMetrics();
									// The screen width and height are the size each theme bitmap
									// is loaded at.
									display_theme.getMetrics(displayMetrics);
									builder_theme.setTitle("Change BackGround Color");
									builder_theme.setSingleChoiceItems(itemTheme, index_theme, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int index) {
										switch (index) {
											case 0:
												// No Theme leaves a null drawable, which the Change
												// button sets on the list and so removes any
												// background.
												background_theme = null;
												setBackGround(background_theme);
												index_theme = 0;
												break;
									
										case 1:
											// Each theme case loads one asset scaled to the full
											// screen and remembers its index.
											background_theme = new BitmapDrawable(
											utilityWrapper.getBitmapFromAssets("themes/theme_001.jpg",
											displayMetrics.widthPixels,
											displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 1;
											break;
							
										case 2:
											background_theme = new BitmapDrawable(
													utilityWrapper.getBitmapFromAssets("themes/theme_002.jpg",
													displayMetrics.widthPixels,
													displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 2;
											break;
				
										case 3:
											background_theme = new BitmapDrawable(
													utilityWrapper.getBitmapFromAssets("themes/theme_003.jpg",
													 displayMetrics.widthPixels,
													 displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 3;
											break;
				
										case 4:
										    background_theme = new BitmapDrawable(
												utilityWrapper.getBitmapFromAssets("themes/theme_004.jpg",
												 displayMetrics.widthPixels,
												 displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 4;
											break;
				
											case 5:	
											 background_theme = new BitmapDrawable(
												utilityWrapper.getBitmapFromAssets("themes/theme_005.jpg",
												 displayMetrics.widthPixels,
												 displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 5;
											break;
										
				
											case 6:	
											background_theme = new BitmapDrawable(
												utilityWrapper.getBitmapFromAssets("themes/theme_006.jpg",
												 displayMetrics.widthPixels,
												 displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 6;
											break;
											
										case 7:	
										background_theme = new BitmapDrawable(
											utilityWrapper.getBitmapFromAssets("themes/theme_007.jpg",
											 displayMetrics.widthPixels,
											 displayMetrics.heightPixels));
										setBackGround(background_theme);
										index_theme = 7;
										break;
				
											case 8:	
											background_theme = new BitmapDrawable(
												utilityWrapper.getBitmapFromAssets("themes/theme_008.jpg",
												 displayMetrics.widthPixels,
												 displayMetrics.heightPixels));
											setBackGround(background_theme);
											index_theme = 8;
											break;
										
				
												case 9:
												background_theme = new BitmapDrawable(
												utilityWrapper.getBitmapFromAssets("themes/theme_009.jpg",
												 displayMetrics.widthPixels,
												displayMetrics.heightPixels));
												setBackGround(background_theme);
												index_theme = 9;
												break;
													
				
												case 10:
												background_theme = new BitmapDrawable(
												utilityWrapper.getBitmapFromAssets("themes/theme_010.jpg",
												 displayMetrics.widthPixels,
												displayMetrics.heightPixels));
												setBackGround(background_theme);
												index_theme = 10;
												break;
												}
												// Closes the list after one tap; the choice is kept
												// in the field until Change applies it.
												dialog.dismiss();
												}
												});
												builder_theme.create().show();
												}
												});
				
					    		
					
					
				// Opens a single-choice list of text colors; the pick goes straight into
				// text_color_state.
				change_btn.setOnClickListener (new View.OnClickListener() {
						public void onClick(View v) {
									AlertDialog.Builder builder_color = new AlertDialog.Builder(ICOS_BA.context);
									final CharSequence[] itemColor = { "White","Magenta", "Yellow", "Red", "Cyan",
									"Blue", "Green", "Gray", "Lite Gray", "Dark Gray" };
									// Finds the current color's position in the same order as
									// itemColor, so Color.YELLOW gives 2 and that item starts
									// checked; a color not in the list gives -1 and nothing is
									// checked.
									final int index = Arrays.asList(Color.WHITE, Color.MAGENTA, Color.YELLOW, Color.RED, Color.CYAN,
													Color.BLUE, Color.GREEN, Color.GRAY, Color.LTGRAY, Color.DKGRAY).indexOf(text_color_state); // by default WHITE
									builder_color.setTitle("Change Text Color");
									builder_color.setSingleChoiceItems(itemColor, index,new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int index) {
										// Each index maps back to the color at the same position
										// in the list above.
										switch (index) {
										case 0:
										text_color_state = Color.WHITE;
										break;
										case 1:
										text_color_state = Color.MAGENTA;
										break;
										case 2:
										text_color_state = Color.YELLOW;
										break;
										case 3:
										text_color_state = Color.RED;
										break;
										case 4:
										text_color_state = Color.CYAN;
										break;
										case 5:
										text_color_state = Color.BLUE;
										break;
										case 6:
										text_color_state = Color.GREEN;
										break;
										case 7:
										text_color_state = Color.GRAY;
										break;
										case 8:
										text_color_state = Color.LTGRAY;
										break;
										case 9:
										text_color_state = Color.DKGRAY;
										break;
									    }
										dialog.dismiss();
										}
										});
										builder_color.create().show();
										}
										});
								
										// Opens the sort list with the current sort preselected;
										// item indexes 0 to 3 equal SORT_NONE to SORT_SIZE.
										sort_btn.setOnClickListener (new View.OnClickListener() {
										public void onClick(View v) {
										AlertDialog.Builder builder_sort = new AlertDialog.Builder(ICOS_BA.context);
										// Read from mSortType when the button is pressed, so the
										// check mark follows setSortType calls made since.
										sort_state = getSortType();
										CharSequence[] items = { "Sort None",  "Sort Name", "Sort Type", "Sort Size"};
										builder_sort.setTitle("Sort Type");
										builder_sort.setSingleChoiceItems(items, sort_state, new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int index) {
										switch (index) {
										case 0:
										setSortType(SORT_NONE);
										sort_state = getSortType();
										break;
				
										case 1:
										setSortType(SORT_NAME);
										sort_state = getSortType();
										break;
				
										case 2:
										setSortType(SORT_TYPE);
										sort_state = getSortType();
										break;
				
										case 3:
										setSortType(SORT_SIZE);
										sort_state = getSortType();
										break;
										}
										dialog.dismiss();
										}
										});
										
										builder_sort.create().show();
										}
										});
										}
										};
										}
		
		
								
	
										/**
										 * Asks before closing; Yes dismisses the main dialog and
										 * No leaves it open.
										 */
										private View.OnClickListener OnExit() {
											return new View.OnClickListener() {
										
											public void onClick(View v) {
												// Exit event
												new AlertDialog.Builder(ICOS_BA.context)
												.setTitle("Information")
												.setIcon(new BitmapDrawable(utilityWrapper.getBitmapFromAssets("icons/filetype_info.png", 48, 48)))
												.setMessage("Do you really want quit the application?")
												.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
													fileListBuilder.dismiss();
												}
												})
										
												.setNegativeButton("No", new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog, int which) {
										
												}
												}).setCancelable(false).create().show();
											}
											};
										}
										
										
										
								// On Delete Menu			
								private void OnDelete(final String filePath) {
										
									// Receives only the entry name; the path deleted is copyDest
									// plus that name, which is the long-pressed entry because it
									// lies in the shown directory.
									AlertDialog.Builder delete_menu_builder = new AlertDialog.Builder(ICOS_BA.context);
									delete_menu_builder.setTitle("Warning ");
									delete_menu_builder.setIcon(new BitmapDrawable(utilityWrapper.getBitmapFromAssets("icons/filetype_error.png", 48, 48)));
									delete_menu_builder.setMessage("Deleting " + filePath	+ ", cannot be undone. Are you sure you want to delete?");
									delete_menu_builder.setCancelable(false);
									delete_menu_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
											dialog.dismiss();
										    }
										});
										
									delete_menu_builder.setPositiveButton("Delete",
									new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
									// On success the task removes the row at filePosition instead
									// of relisting.
									new BackgroundWorkOperation(MENU_DELETE_TYPE)
									.execute(copyDest + filePath);
									}
									});
									delete_menu_builder.create().show();
									}
										
									/**
									 * Asks for a folder name and creates it inside copyDest. An
									 * existing or empty name closes the dialog and opens a fresh
									 * one with an error prompt, so it repeats until a valid name
									 * or Cancel.
									 */
									private void OnCreateNewFolder(String message) {
									/** 
									 * When Create folder Is Clicked Always add to copyDest 
									 * so we don't need to worry about the path.
									 * **/		
									// Begin Check If Folder already Exists +++++++++++++++++
									AlertDialog.Builder create_builder = new AlertDialog.Builder(ICOS_BA.context);
									LinearLayout linearLayout = new LinearLayout(ICOS_BA.context);
									linearLayout.setOrientation(LinearLayout.VERTICAL);
									createDir = new EditText(ICOS_BA.context);
									TextView create_txt = new TextView(ICOS_BA.context);
									create_txt.setText(message);
									create_txt.setTextSize(18.0f);
									createDir.setTextSize(20.0f);
									linearLayout.addView(create_txt);
									linearLayout.addView(createDir);
									create_builder.setTitle("Create a new Folder").setIcon(new BitmapDrawable((utilityWrapper.getBitmapFromAssets("icons/filetype_new_folder.png", 48, 48))));
									create_builder.setPositiveButton("Create",	new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
									int which) {
									// The candidate path is copyDest plus the typed text:
									// "/sdcard/" and "New" give "/sdcard/New".
									File cf2 = new File(copyDest + createDir.getText().toString());
									// The existence check comes first, so an existing name reopens
									// the prompt without trying to create.
									if (createDir.length() > 0 && cf2.exists()) {
									Toast.makeText(ICOS_BA.context, "Folder exist, Please enter a valid name.", Toast.LENGTH_SHORT).show();
									OnCreateNewFolder("Folder exist, Please enter a valid name.");
									}
									// Create Folder Begin With Check +++++++++++++++
									else if ((createDir.length() > 0))
									{
									// A return of 0 counts as success and relists the directory;
									// any other value reports failure.
									int create = utilityWrapper.createDir(
											copyDest,
											createDir.getText().toString());
														if (create == 0) {
															keyboard.hideSoftInputFromWindow(
															createDir.getWindowToken(), 0);
															Toast.makeText(
															ICOS_BA.context,
															"Folder Successfully Created !! ",
															Toast.LENGTH_LONG).show();
															updateCurrent();
														} else {
															keyboard.hideSoftInputFromWindow(
															createDir.getWindowToken(), 0);
															Toast.makeText(
															ICOS_BA.context,
															"Create Folder Failed !! ",
															Toast.LENGTH_LONG)
															.show();
														}
													} else {
														Toast.makeText(
														ICOS_BA.context,
														"The name can not be null,Please enter a valid name.",
														Toast.LENGTH_SHORT).show();
														OnCreateNewFolder("The name can not be null,Please enter a valid name.");
												}
												// Closes this dialog on every path; a retry has
												// already opened its own new dialog.
												dialog.dismiss();
												}
												});
												// Create Folder End With Check ++++++++++++++
												create_builder.setNegativeButton("Cancel",
												new DialogInterface.OnClickListener() {
												public void onClick(DialogInterface dialog,
												int which) {
												// Hides the keyboard on Cancel too, since the name
												// field may still have focus.
												keyboard.hideSoftInputFromWindow(
												createDir.getWindowToken(), 0);
												dialog.dismiss();
												}
												});
									
									create_builder.setView(linearLayout);
									create_builder.setCancelable(false).create().show();
									}
										
		
		/** 
		 * When the Back Button is pressed
		**/
		private View.OnKeyListener getkeyBack() {
		// Returns true for every key, so the list consumes all of them and none reach the dialog's
		// own handling.
		return new View.OnKeyListener() {
		public boolean onKey(View v, int keyCode, KeyEvent event) {
					   		
		// At the root, every key but BACK is consumed and nothing happens; BACK asks to exit.
		if (!mKeyEvents && keyCode != KeyEvent.KEYCODE_BACK) {
		return true;
		} else if (((event.getAction() == KeyEvent.ACTION_DOWN)
		&& mKeyEvents && (keyCode == KeyEvent.KEYCODE_BACK))) {
		// Acts only on ACTION_DOWN, so one press climbs one level; the matching ACTION_UP falls
		// through to the final return.
		loadDirectoryUp();
		updateCurrent();
		return true;
		} else if (((event.getAction() == KeyEvent.ACTION_DOWN)
                && !mKeyEvents && (keyCode == KeyEvent.KEYCODE_BACK))) {
		// At the root, BACK asks whether to leave; Yes dismisses the main dialog.
		AlertDialog.Builder exit_builder = new AlertDialog.Builder(ICOS_BA.context);
		exit_builder.setTitle("Do you want exit?");
		exit_builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
					     							   		  
		fileListBuilder.dismiss();
		}
		});

		exit_builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {

		}
		});

		exit_builder.setCancelable(false).create().show();
		}
		// Any other event, including the ACTION_UP of BACK, is consumed too.
		return true;
		}
		};
		}
		
		
		/**
		 * When the a File Manager is used.
		 * @param ICOS_BA
		 * 			This is the context for which to pass the Activity.
		 * 
		 */
		public void FileManager(BA ICOS_BA){
		// Inside this method the parameter hides the field of the same name, so the main dialog,
		// metrics and menu dialogs built here use the passed object.
		if (!isInitialized) {
			throw new NullPointerException("\nYou Should Initialize The Object Before.");
		}
		// Files open in other apps through file:// Uris, which targetSdk 24+ refuses unless the VM
		// policy allows them.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		// Black theme on a dialog built from the passed context; it is kept in the field so the
		// exit paths can dismiss it.
		fileListBuilder = new AlertDialog.Builder(ICOS_BA.context,
				android.R.style.Theme_Black).create();
		LinearLayout fl_layout = new LinearLayout(ICOS_BA.context);
		fl_layout.setOrientation(LinearLayout.VERTICAL);
		fl_layout.setGravity(Gravity.CENTER);
		// getButtons must run before updateCurrentDirectory, which writes to displayPath and
		// btnBack.
		HorizontalScrollView horizontal_scroll = getButtons();
		fl_layout.addView(horizontal_scroll);

		Display display = ICOS_BA.activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		// Full screen height with weight 1, keeping the 15 and 5 pixel margins set just below.
		LinearLayout.LayoutParams list_layout = new LinearLayout.LayoutParams(
								LayoutParams.MATCH_PARENT, displayMetrics.heightPixels,1.0f);
		
		list_layout.setMargins(15, 5, 15, 5);

		// Order matters: setInitialDirectory sets path, parseDirectoryPath splits it,
		// populateFileList fills fileList, createFileListAdapter wraps it, and
		// updateCurrentDirectory sets copyDest and the Back state.
		setInitialDirectory(getHomeDir());
		parseDirectoryPath();
		populateFileList();
		createFileListAdapter();
		updateCurrentDirectory();

		mListView.setLayoutParams(list_layout);
		// Lets typing filter the rows through the adapter's filter.
		mListView.setTextFilterEnabled(true);
		mListView.setAdapter(mAdapter);

		/*** register onCreateContext Menu **/
		ICOS_BA.activity.registerForContextMenu(mListView);

		// Focus lets the list receive key events, which the BACK handling set just below relies
		// on.
		mListView.setFocusableInTouchMode(true);
		mListView.setFocusable(true);
	
		/**
		 * When the Back Button is pressed
		 **/
		mListView.setOnKeyListener(getkeyBack());

		// Begin context menu building +++++++++++++++++++++++++++++++++++++
		mListView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
		// Built each time showContextMenu runs from the long-press handler, after the entry fields
		// are set; the header shows the entry name and its icon.
		public void onCreateContextMenu(ContextMenu menu, View v,
										ContextMenuInfo menuInfo) {
			
											menu.setHeaderTitle(chosenFile)
												.setHeaderIcon(utilityWrapper.getSdIcon(menuFile))
												.add(0, MENU_DETAILS_TYPE, 0, "Details")
												.setOnMenuItemClickListener(
														new MenuItem.OnMenuItemClickListener() {
													public boolean onMenuItemClick(MenuItem item) {
														// The task reads mPathName, and its result dialog
														// picks the folder or file layout from the folder
														// flag.
														new BackgroundWorkInfo().execute(mPathName);
														return true;
													}
												});

													menu.add(0, MENU_DELETE_TYPE, 0, "Delete")
														.setOnMenuItemClickListener(
														new MenuItem.OnMenuItemClickListener() {
														// Passes only the name; OnDelete joins it to
														// copyDest.
														public boolean onMenuItemClick(MenuItem item) {
																// Delete Menu
																final String delete_file_name = mPathName.substring(mPathName.lastIndexOf("/") + 1,
																		mPathName.length());
																OnDelete(
																		delete_file_name);	
																return true;
															}
														});	
																	
													// Begin Rename menu +++++++++++++++++++++++++++++++++++
													menu.add(0, MENU_RENAME_TYPE, 0, "Rename")
														.setOnMenuItemClickListener(
														new MenuItem.OnMenuItemClickListener() {
														// Opens a rename dialog prefilled with the current
														// name, with prompt text chosen by whether the entry
														// is a folder.
														public boolean onMenuItemClick(MenuItem item) {
																
														//Create the container of the dialog
														LinearLayout linearLayout = new LinearLayout(ICOS_BA.context);
														linearLayout.setOrientation(LinearLayout.VERTICAL);
														final EditText rename_dir=new EditText(ICOS_BA.context);
														TextView rename_txt = new TextView(ICOS_BA.context);
														rename_txt
																.setTextSize(18.0f);
														rename_dir.setTextSize(20.0f);
														String old_name = mPathName
																.substring(
																		mPathName.lastIndexOf("/") + 1,
																		mPathName.length());
														rename_dir.setText(old_name);
														if (menuFile
																.isDirectory()) {
														rename_txt
																.setText("Please type the new name you want to call this folder.");
														} else {
														rename_txt
																.setText("Please type the new name you want to call this file.");
														}
				
														
														linearLayout
																.addView(rename_txt);
													
														linearLayout.addView(rename_dir);
														// end container of dialog
														AlertDialog.Builder rename_builder = new AlertDialog.Builder(
																ICOS_BA.context);
														rename_builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog, int id) {
														// A non-empty name is handed to the task as the new
														// name for mPathName; an empty field closes the
														// dialog without any change.
														if (rename_dir
																	.getText()
																	.length() > 0) {
																	keyboard.hideSoftInputFromWindow(
																			rename_dir
																					.getWindowToken(), 0);
																	new BackgroundWorkOperation(
																			MENU_RENAME_TYPE)
																			.execute(rename_dir
																					.getText()
																					.toString());
																} else {
																	keyboard.hideSoftInputFromWindow(
																			rename_dir
																					.getWindowToken(), 0);
																	dialog.dismiss();
																}
														}
														});
														rename_builder.setNegativeButton("Cancel",
																new DialogInterface.OnClickListener() {
														public void onClick(DialogInterface dialog,int which) {
														keyboard.hideSoftInputFromWindow(
																	rename_dir
																			.getWindowToken(), 0);
																	dialog.dismiss();
																}
															});
															
														rename_builder.setView(linearLayout)
																.setTitle(" "+old_name)
																.setCancelable(false)
																.setIcon(utilityWrapper.getSdIcon(menuFile))
																.create()
																.show();

														return true;
													}
												});
												// End Rename Menu +++++++++++++++++++++++++++++++++++

											// Begin Copy Menu ++++++++++++++++++++++++++++++++++++
											menu.add(0, MENU_COPY_TYPE, 0, "Copy").setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {
													// Copy only arms the Paste button: it records
													// mCopyPath, disables Cut and sets delete_after_copy
													// to false so the task shows copy messages.
													public boolean onMenuItemClick(MenuItem item) {
													// Copy event
													btnCut.setEnabled(false);
													btnCut.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_cut_2.png",48, 48));
													delete_after_copy = false; mCopyPath = mPathName;
													btnPaste.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_paste.png", 48, 48));
													btnPaste.setEnabled(true);
													return true;
												}
											});
											// End Copy Menu ++++++++++++++++++++++++++++++++++++

											// Begin Cut Menu +++++++++++++++++++++++++++++++++++
											menu.add(0, MENU_MOVE_TYPE, 0, "Move").setOnMenuItemClickListener(
											new MenuItem.OnMenuItemClickListener() {
															public boolean onMenuItemClick(MenuItem item) {
															// Cut event
															delete_after_copy = true; mCopyPath = mPathName;
															// Move arms Cut and disables Paste, so only one of
															// the two is armed at a time.
															btnPaste.setEnabled(false);
															btnPaste.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_paste_2.png",48, 48));
															btnCut.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_cut.png", 48,48));
															btnCut.setEnabled(true);
															return true;
															}
															});
															// End Cut Menu +++++++++++++++++++++++++++++++++++
				
															if (menuFile.getName().toLowerCase()
																		.endsWith(".zip")) {
																// Extract Menu
																// +++++++++++++++++++++++++
																menu.add(0,
																	MENU_UNZIP_TYPE, 0, "Extract").setOnMenuItemClickListener(
																	new MenuItem.OnMenuItemClickListener() {
																	// Shown only for names ending in ".zip" in any case;
																	// the task pairs the archive name it receives with
																	// copyDest as the target.
																	public boolean onMenuItemClick(MenuItem item) {
																	// Extract event
																	final String docName = mPathName.substring(	mPathName.lastIndexOf("/") + 1,mPathName.length());
																	new BackgroundWorkOperation(MENU_UNZIP_TYPE).execute(docName);
																	return true;
																		}
																	});
															} else {
				
																// Compress Menu +++++++++++++++++++++++
																menu.add(0,
																MENU_ZIP_TYPE, 0, "Compress").setOnMenuItemClickListener(
													
																new MenuItem.OnMenuItemClickListener() {
																// Offered for every entry that is not a ".zip";
																// singleFile is set here because the task reads it
																// to choose the zip form.
																public boolean onMenuItemClick(MenuItem item) {
																// Compress event

																File folderFile = new File(mPathName);
																  
																		if (folderFile.isFile()) {
																			singleFile = true;
																		} else {
																			singleFile = false;
																		}
																	
																new BackgroundWorkOperation(MENU_ZIP_TYPE).execute(mPathName);
																	return true;
																}
															});
														}
				
												  	menu.add(0, MENU_LAUNCH_TYPE, 0, "Open").setOnMenuItemClickListener(
													new MenuItem.OnMenuItemClickListener() {
													// Reopens the long-pressed entry by filePosition: a
													// directory is entered and a file opened, as a plain
													// click would.
													public boolean onMenuItemClick(MenuItem item) {

													String chosenFile = fileList.get(filePosition);

													File sel = new File(path + "/" + chosenFile);

													if (sel.isDirectory()) {

													// Appends the name so pathDirsList stays in step
													// with path: entering "Music" from "/sdcard" turns
													// "", "sdcard" into "", "sdcard", "Music".
													pathDirsList.add(chosenFile);

													path = sel;

													Log.d(LOGTAG,
													"Just reloading the list");
													updateCurrent();

													Log.d(LOGTAG,
													path.getAbsolutePath());

													}else{
					
													if (sel.isFile()) {

													openFile(sel);
			
													}
													}
													return true;
													}
													});
													
													
													}
													});
													
		
		
		/**
		 * Setting on Long Touch listener for the ListView
		 * */
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
		// Saves the pressed entry in the shared fields the context menu and tasks read, then opens
		// the menu. An unreadable entry shows a toast instead.
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view,
										int position, long id) {
														
		// filePosition is what Open and a successful delete later use to find this row.
		chosenFile = fileList.get(position);
		filePosition = position;
		
		File sel = new File(path + "/" + chosenFile);
		
		// Points to the same file as sel and supplies the icon used by the menu and dialogs.
		menuFile = new File(path, chosenFile);

		
		if (sel.isDirectory()) {
		if (sel.canRead()) {

		// The folder flag later picks the details layout: counts and total size for folders, size
		// and MD5 for files.
		folder = true;
		mPathName = sel.getAbsolutePath();
		mListView.showContextMenu();

		} else {
		showToast("--  Cannot be read --",sel);
		}
		}

		if (sel.isFile()) {
		if (sel.canRead()) {

		folder = false;
		mPathName = sel.getAbsolutePath();
		mListView.showContextMenu();

		} else {
		showToast("--  Cannot be read --", sel);
		}
		}
		
		// Returning true marks the long press as handled.
		return true;
		}
		});

		// Begin Listener for list item click +++++++++++++++++++++++++++
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
										int position, long id) {
				// A readable directory is entered and a readable file opened; an unreadable one
				// shows a toast.
				chosenFile = fileList.get(position);

				File sel = new File(path + "/" + chosenFile);

				if (sel.isDirectory()) {
					if (sel.canRead()) {
					// Both pathDirsList and path change before updateCurrent, since it lists path
					// and builds copyDest from pathDirsList.
					pathDirsList.add(chosenFile);
	
					path = sel;

					Log.d(LOGTAG, "Just reloading the list");
					updateCurrent();
					Log.d(LOGTAG, path.getAbsolutePath());
					} else {
					showToast("--  Cannot be read --", sel);
					}
				}

				if (sel.isFile()) {
					if (sel.canRead()) {
					openFile(sel);
					} else {
					showToast("--  Cannot be read --", sel);
					}
				} else {
					Log.d(LOGTAG, "item clicked");
					if (!directoryShownIsEmpty) {
					Log.d(LOGTAG, "File selected:" + chosenFile);
					}
				}
				}
				});
		// End Listener for list item click ++++++++++++++

				 
					Log.d(LOGTAG, path.getAbsolutePath());
					// Added after the toolbar, so the list sits below it in the vertical layout.
					fl_layout.addView(mListView);
					fileListBuilder.setView(fl_layout);
					fileListBuilder.show();
					}
	
					/** ----------------------------------------------- */

					private void updateCurrent() {
					// Run after any change to path or to the files. The adapter wraps fileList
					// itself, so notifyDataSetChanged is what makes the refilled list appear.
					populateFileList();
					updateCurrentDirectory();
					mAdapter.notifyDataSetChanged();
					}

					/**
					 * Picks a MIME type from the lower-cased extension and sends ACTION_VIEW with
					 * a file Uri. Images, apk, video, pdf, HTML and text are checked in that
					 * order; other extensions do nothing. A missing viewer gives a toast in the
					 * try blocks below.
					 */
					private void openFile(File f) {

					/** Check using file type **/

					if (f.getName().toLowerCase().endsWith(".jpg") || f.getName().toLowerCase().endsWith(".bmp") ||
							 f.getName().toLowerCase().endsWith(".png") ||
									f.getName().toLowerCase().endsWith(".gif")
									|| f.getName().toLowerCase().endsWith(".tiff") ||
								f.getName().toLowerCase().endsWith(".jpeg")){
									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_VIEW);
									intent.setDataAndType(Uri.fromFile(f), "image/*");
									try {
									ICOS_BA.context.startActivity(intent);
									} catch (ActivityNotFoundException e) {
									Toast.makeText(ICOS_BA.context, "Sorry, couldn't find an image viewer",
									Toast.LENGTH_SHORT).show();
									}
									
					}else{

						/** Check using file type **/
						if (f.getName().toLowerCase().endsWith(".apk")){
							Intent apkIntent = new Intent(Intent.ACTION_VIEW);
							apkIntent.setDataAndType(Uri.fromFile(new File(
									f.getAbsolutePath())),
									"application/vnd.android.package-archive");
							// The apk view is sent with the new task flag and the package archive
							// type.
							apkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							 ICOS_BA.context.startActivity(apkIntent);
						
									}else{

									/** Check using file type **/
							if (f.getName().toLowerCase().endsWith(".m4v") ||
									f.getName().toLowerCase().endsWith(".3gp") ||
									 f.getName().toLowerCase().endsWith(".wmv") ||
									 f.getName().toLowerCase().endsWith(".mp4") ||
									f.getName().toLowerCase().endsWith(".ogg") ||
								    f.getName().toLowerCase().endsWith(".avi") ||
								    f.getName().toLowerCase().endsWith(".wav") ||
									f.getName().toLowerCase().endsWith(".flv") ||
									f.getName().toLowerCase().endsWith(".swf") ||
									f.getName().toLowerCase().endsWith(".mpg") ||
									f.getName().toLowerCase().endsWith(".mpeg")||
								    f.getName().toLowerCase().endsWith(".mpeg4")
									){
									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_VIEW);
									intent.setDataAndType(Uri.fromFile(f), "video/*");
									try {
									ICOS_BA.context.startActivity(intent);
									} catch (ActivityNotFoundException e) {
									Toast.makeText(ICOS_BA.context, "Sorry, couldn't find a video viewer",
									Toast.LENGTH_SHORT).show();
									}

									}else{

							if (f.getName().toLowerCase().endsWith(".pdf")) {
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_VIEW);
								intent.setDataAndType(Uri.fromFile(f), "application/pdf");
									try {
									ICOS_BA.context.startActivity(intent);
									} catch (ActivityNotFoundException e) {
									Toast.makeText(ICOS_BA.context, "Sorry, couldn't find a pdf viewer",
									Toast.LENGTH_SHORT).show();
								   }
									}else{

									if (f.getName().toLowerCase().endsWith(".html") ||
										f.getName().toLowerCase().endsWith(".xhtml")){

									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_VIEW);
									intent.setDataAndType(Uri.fromFile(f), "text/html");

									try {
									ICOS_BA.context.startActivity(intent);
									} catch (ActivityNotFoundException e) {
									Toast.makeText(ICOS_BA.context, "Sorry, couldn't find a HTML viewer",
											Toast.LENGTH_SHORT).show();

										}
									}else{
									
									if (f.getName().toLowerCase().endsWith(".txt") ||
										f.getName().toLowerCase().endsWith(".log") ||
										f.getName().toLowerCase().endsWith(".xml")||
									  	f.getName().toLowerCase().endsWith(".php")||
								     	f.getName().toLowerCase().endsWith(".css"))
							 
							  {
									Intent intent = new Intent();
									intent.setAction(Intent.ACTION_VIEW);
									intent.setDataAndType(Uri.fromFile(f), "text/plain");

									try {
									ICOS_BA.context.startActivity(intent);
										  } catch (ActivityNotFoundException e) {
									intent.setDataAndType(Uri.fromFile(f), "text/*");
									try {
									ICOS_BA.context.startActivity(intent);
									} catch (ActivityNotFoundException e2) {
									Toast.makeText(ICOS_BA.context, "Sorry, couldn't find a text viewer",
									Toast.LENGTH_SHORT).show();
									}

							      	  			}
										}
								}
							}
						}
					}
				}
			}
	

	
	
	/**
	 * An empty argument becomes mHomeDir. Only a directory replaces path; if path is still null
	 * the external storage root is used when readable, else "/". A later call with a path that is
	 * not a directory keeps the current one.
	 */
	private void setInitialDirectory(String setHome) {
		if (setHome.length() > 0) {
		} else {
		setHome = mHomeDir;
		}

		if (setHome != null && setHome.length() > 0) {
		File homedir = new File(setHome);
		if (homedir.isDirectory()) {
		path = homedir;
		}
		}

		// Only the first call can reach this, since path is never set back to null.
		if (path == null) {
		if (Environment.getExternalStorageDirectory().isDirectory()
		&& Environment.getExternalStorageDirectory().canRead()) {
		path = Environment.getExternalStorageDirectory();
		} else {
		path = new File("/");
		}
		}
   }
	
	/**
	 * Splits path on "/": "/sdcard/Music" gives "", "sdcard", "Music", and "/" alone gives an
	 * empty list.
	 */
	private void parseDirectoryPath() {
		pathDirsList.clear();
		String pathString = path.getAbsolutePath();
		String[] parts = pathString.split("/");
		int i = 0;
			while (i < parts.length) {
			pathDirsList.add(parts[i]);
			i++;
			}
	}

	/**
	 * Drops the last component and cuts path at its last occurrence: with "/sdcard/Music",
	 * lastIndexOf("Music") is 8, substring(0, 8) is "/sdcard/" and File turns it into "/sdcard".
	 * From "/sdcard" the cut leaves "/" and the list holds just "".
	 */
	private void loadDirectoryUp() {
		// present directory removed from list
		String s = pathDirsList.remove(pathDirsList.size() - 1);
		// path modified to exclude present directory
		path = new File(path.toString().substring(0,path.toString().lastIndexOf(s)));
		// Cleared here and refilled by the updateCurrent that every caller runs next.
		fileList.clear();
	}

	/**
	 * Joins the components with "/": "", "sdcard", "Music" give "/sdcard/Music/", whose trailing
	 * slash lets callers append a name directly.
	 */
	private void updateCurrentDirectory() {
		String curDirString = "";
		for (int i = 0; i < pathDirsList.size(); i++) {
			curDirString += pathDirsList.get(i) + "/";
		}

	 // An empty list, or the lone "" left after climbing to "/", means the root. Back is
	 // disabled and mKeyEvents is cleared, so the key listener asks to exit on BACK instead of
	 // climbing further.
	 if (pathDirsList.size() <= 1) {
			mKeyEvents = false;
			btnBack.setEnabled(false);
			curDirString = "/";
		} else {

			mKeyEvents = true;
			btnBack.setEnabled(true);

		}
		displayPath.setText(" "+curDirString);
		// copyDest is set from the same string as the label, so paste, create and delete work on
		// the directory the user sees.
		copyDest = curDirString;
	   }


	/**
	 * Sorting, and so on . . .
	 * */
	private void populateFileList() {
		// Cleared in place because the adapter holds this same list object.
		if (!fileList.isEmpty()) {
		fileList.clear();
		}
		// A directory that is missing or unreadable is shown as one placeholder row instead of its
		// contents.
		if (path.exists() && path.canRead()) {
			String[] paths = path.list();
			int len = paths.length;
			for (int i = 0; i < len; i++) {
				if (!getShowHiddenFiles()) {
					// With hidden files off, any name starting with "." is left out.
					if (paths[i].charAt(0) == '.') {
					/** Do Nothing **/
					} else {
					fileList.add(paths[i]);
					}
					} else {
					/** Add all path in fileList **/
					fileList.add(paths[i]);
					}
				}
			/**
			 * Sort the list; sorting by type or size puts all directories
			 * on top.
			 */
			switch (mSortType) {
			// Case-insensitive name order through compName.
			case SORT_NAME:
				Object[] name = fileList.toArray();
				fileList.clear();

				Arrays.sort(name, compName);

				int name_n = name.length;
				for (int i = 0; i < name_n; i++) {
					String temp1 = (String) name[i];
						fileList.add(temp1);
					}
					break;

			// Sorts by extension and name, then moves directories to the top while keeping their
			// order. Sorted "Music"(dir), "notes", "Pics"(dir), "a.mp3" becomes Music at 0, notes
			// appended, Pics inserted at 1, a.mp3 appended: Music, Pics, notes, a.mp3.
			case SORT_TYPE:
				Object[] type = fileList.toArray();
				String type_patch = path.getAbsolutePath();
				Arrays.sort(type, compType);

				int in = 0;
				fileList.clear();
				int n_type = type.length;
				for (int i = 0; i < n_type; i++) {
					String temp_type_2 = (String) type[i];
					File type_file = new File(type_patch + "/"
		                + temp_type_2);
					if (type_file.isDirectory()) {
					// in counts directories placed so far, so each new one goes right after the
					// previous directory and ahead of all files.
					fileList.add(in, temp_type_2);
					in++;
					} else {
					fileList.add(temp_type_2);
					}
				}

				break;

			// Sorts by length ascending through compSize, then moves directories to the top with
			// the same insertion as the type sort.
			case SORT_SIZE:
				Object[] size = fileList.toArray();
				String size_patch = path.getAbsolutePath();
				Arrays.sort(size, compSize);

				int index = 0;
				fileList.clear();
				int n_size = size.length;
				for (int i = 0; i < n_size; i++) {

					String temp_size_2 = (String) size[i];
					File size_file = new File(size_patch + "/"
		                + temp_size_2);
					if (size_file.isDirectory()) {
					fileList.add(index, temp_size_2);
					index++;
					} else {
					fileList.add(temp_size_2);
					}
				}
				break;
			}	
			}else{
		    // The placeholder is a plain row; a click on it finds no such file and only logs.
		    fileList.add("Directory is empty");
	}
		}

	private void createFileListAdapter() {

		// Wraps the shared fileList; getView builds its own rows instead of using the layout
		// passed here.
		mAdapter = new ArrayAdapter<String>(ICOS_BA.applicationContext,
											android.R.layout.select_dialog_item, fileList) {
			
			// Reset on each getView call; it holds the entry count of the row being built.
			int num_items = 0;

				// Builds a new row on every call and ignores convertView: icon, name, then item
				// count or size, and date with permissions at the bottom right.
				@Override
				public View getView(int position, View convertView,
				ViewGroup parent) {

				RelativeLayout innerLayout = new RelativeLayout(
				ICOS_BA.applicationContext);

				imageView = new ImageView(ICOS_BA.applicationContext);
				RelativeLayout.LayoutParams img_icon = new RelativeLayout.LayoutParams(
				48, 48);
				// Ids 10 to 13 exist only inside this row so the RIGHT_OF and BELOW rules can
				// refer to the icon and name.
				imageView.setId(10);
				imageView.setLayoutParams(img_icon);
				img_icon.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);

				RelativeLayout.LayoutParams name_txt = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
				displayTxt1 = new TextView(ICOS_BA.applicationContext);
				// text_color_state is read at each call, so a new color shows on rows built after
				// it changes.
				displayTxt1.setTextColor(text_color_state);
				displayTxt1.setTextSize(16.0f);
				displayTxt1.setTypeface(null, Typeface.BOLD);
				displayTxt1.setId(11);
				displayTxt1.setPaddingRelative(5, 5, 0, 0);

				displayTxt1.setLayoutParams(name_txt);
				name_txt.addRule(RelativeLayout.RIGHT_OF,
				imageView.getId());

				RelativeLayout.LayoutParams size_txt = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
				displayTxt2 = new TextView(ICOS_BA.applicationContext);
				displayTxt2.setTextColor(text_color_state);
				displayTxt2.setTextSize(16.0f);
				displayTxt2.setTypeface(null, Typeface.BOLD);
				displayTxt2.setId(12);
				displayTxt2.setPaddingRelative(5, 5, 0, 0);

				displayTxt2.setLayoutParams(size_txt);
				size_txt.addRule(RelativeLayout.RIGHT_OF,
				imageView.getId());
				size_txt.addRule(RelativeLayout.BELOW,
				displayTxt1.getId());

				RelativeLayout.LayoutParams mtime_txt = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
				displayTxt3 = new TextView(ICOS_BA.applicationContext);
				displayTxt3.setTextColor(text_color_state);
				displayTxt3.setTextSize(16.0f);
				displayTxt3.setTypeface(null, Typeface.BOLD);
				displayTxt3.setId(13);
				displayTxt3.setLayoutParams(mtime_txt);
				mtime_txt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				mtime_txt.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

				// obj is the full path, used for icon, size and date; obj2 is built from the bare
				// name, so the first line shows the name as listed.
				File obj = new File(path, fileList.get(position));
				File obj2 = new File(fileList.get(position));
				String[] list = obj.list();

				// For directories, the second line shows the entry count returned by list(), 0 when
				// it cannot be listed.
				num_items = (list != null) ? list.length : 0;

				Drawable icon = utilityWrapper
				.getSdIcon(obj);

				imageView.setImageDrawable(icon);
				displayTxt1.setText(obj2.getPath());
										
				displayTxt2.setTextSize(18.0f);
				displayTxt2.setTypeface(null, Typeface.BOLD);
										
				// Directories show their entry count, as "12 Items"; files show the size text from
				// the utility object.
				if (obj.isDirectory()) {
				displayTxt2.setText(num_items + " Items");
				} else {
				displayTxt2.setText(utilityWrapper
				.getDisplaySize(obj.getAbsolutePath()));
				}

				// The third line is the modified date in local form, a bar, then the permission
				// text.
				displayTxt3.setText(String.format("%1$s   |  %2$s ",
				new Date(obj.lastModified()).toLocaleString(),
                utilityWrapper.getFilePermissions(obj)));
										
				innerLayout.addView(imageView);
				innerLayout.addView(displayTxt1);
				innerLayout.addView(displayTxt2);
				innerLayout.addView(displayTxt3);

				return innerLayout;
		 }
	};
	}

	/**
	 * Builds the toolbar: the path label on top and the buttons below it, each placed RIGHT_OF the
	 * one before, inside a horizontal scroll for narrow screens.
	 */
	private HorizontalScrollView getButtons() {

		HorizontalScrollView hsv_1 = new HorizontalScrollView(ICOS_BA.context);
		hsv_1.setLayoutParams(new LinearLayout.LayoutParams
				(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

		RelativeLayout main_layout = new RelativeLayout(ICOS_BA.context);
		main_layout.setGravity(Gravity.CENTER);

		// The path label gets id 48 so every button can be placed BELOW it.
		displayPath = new TextView(ICOS_BA.context);
		displayPath.setId(48);
		displayPath.setTextColor(Color.YELLOW);

		RelativeLayout.LayoutParams path_txt = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		path_txt.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		displayPath.setLayoutParams(path_txt);

		RelativeLayout.LayoutParams home_bar = new RelativeLayout.LayoutParams(64,64);
			btnHome = new ImageButton(ICOS_BA.context);
			btnHome.setBackgroundColor(Color.BLACK);
			btnHome.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_home.png", 48, 48));
			btnHome.setId(49);
			home_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			btnHome.setLayoutParams(home_bar);

		RelativeLayout.LayoutParams back_bar = new RelativeLayout.LayoutParams(64,64);
			btnBack = new ImageButton(ICOS_BA.context);
			btnBack.setBackgroundColor(Color.BLACK);
			btnBack.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_back.png", 48, 48));
			btnBack.setId(50);
			back_bar.addRule(RelativeLayout.BELOW, displayPath.getId());
			back_bar.addRule(RelativeLayout.RIGHT_OF,btnHome.getId());
			btnBack.setLayoutParams(back_bar);

		RelativeLayout.LayoutParams multi_bar = new RelativeLayout.LayoutParams(64,64);
			btnMulti = new ImageButton(ICOS_BA.context);
			btnMulti.setBackgroundColor(Color.BLACK);
			// Hidden; its listener only shows a notice.
			btnMulti.setVisibility(View.GONE);
			btnMulti.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_multi.png", 48, 48));
			btnMulti.setId(51);
			multi_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			multi_bar.addRule(RelativeLayout.RIGHT_OF,btnBack.getId());
			btnMulti.setLayoutParams(multi_bar);

		RelativeLayout.LayoutParams paste_bar = new RelativeLayout.LayoutParams(64,64);
			btnPaste = new ImageButton(ICOS_BA.context);
			btnPaste.setBackgroundColor(Color.BLACK);
			btnPaste.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_paste_2.png", 48, 48));
			// Paste starts disabled and is enabled only by the Copy menu.
			btnPaste.setEnabled(false);
			btnPaste.setId(52);
			paste_bar.addRule(RelativeLayout.BELOW, displayPath.getId());
			paste_bar.addRule(RelativeLayout.RIGHT_OF,btnMulti.getId());
			btnPaste.setLayoutParams(paste_bar);

		RelativeLayout.LayoutParams cut_bar = new RelativeLayout.LayoutParams(64, 64);
			btnCut = new ImageButton(ICOS_BA.context);
			btnCut.setBackgroundColor(Color.BLACK);
			btnCut.setImageBitmap(utilityWrapper.getBitmapFromAssets(
			"icons/filetype_cut_2.png", 48, 48));
			// Cut starts disabled and is enabled only by the Move menu.
			btnCut.setEnabled(false);
			btnCut.setId(53);
			cut_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			cut_bar.addRule(RelativeLayout.RIGHT_OF,btnPaste.getId());
			btnCut.setLayoutParams(cut_bar);

		RelativeLayout.LayoutParams search_bar = new RelativeLayout.LayoutParams(64,64);
			btnSearch = new ImageButton(ICOS_BA.context);
			btnSearch.setBackgroundColor(Color.BLACK);
			btnSearch.setVisibility(View.GONE);
			btnSearch.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_search.png", 48, 48));
			btnSearch.setId(54);
			search_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			search_bar.addRule(RelativeLayout.RIGHT_OF,btnCut.getId());
			btnSearch.setLayoutParams(search_bar);

		RelativeLayout.LayoutParams info_bar = new RelativeLayout.LayoutParams(64,64);
			btnInfo = new ImageButton(ICOS_BA.context);
			btnInfo.setBackgroundColor(Color.BLACK);
			btnInfo.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_info.png", 48, 48));
			btnInfo.setId(55);
			info_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			info_bar.addRule(RelativeLayout.RIGHT_OF,btnSearch.getId());
			btnInfo.setLayoutParams(info_bar);

		RelativeLayout.LayoutParams newfolder_bar = new RelativeLayout.LayoutParams(64, 64);
			btnNewFolder = new ImageButton(ICOS_BA.context);
			btnNewFolder.setBackgroundColor(Color.BLACK);
			btnNewFolder.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_new_folder.png", 48, 48));
			btnNewFolder.setId(56);
			newfolder_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			newfolder_bar.addRule(RelativeLayout.RIGHT_OF,btnInfo.getId());
			btnNewFolder.setLayoutParams(newfolder_bar);

		RelativeLayout.LayoutParams preference_bar = new RelativeLayout.LayoutParams(64,64);
			btnPrefer = new ImageButton(ICOS_BA.context);
			btnPrefer.setBackgroundColor(Color.BLACK);
			btnPrefer.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_pref.png", 48,48));
			btnPrefer.setId(57);
			preference_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			preference_bar.addRule(RelativeLayout.RIGHT_OF,btnNewFolder.getId());
			btnPrefer.setLayoutParams(preference_bar);

		RelativeLayout.LayoutParams exit_bar = new RelativeLayout.LayoutParams(64, 64);
			btnLogOut = new ImageButton(ICOS_BA.context);
			btnLogOut.setBackgroundColor(Color.BLACK);
			btnLogOut.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_logout.png", 48, 48));
			btnLogOut.setId(58);
			exit_bar.addRule(RelativeLayout.BELOW,displayPath.getId());
			exit_bar.addRule(RelativeLayout.RIGHT_OF,btnPrefer.getId());
			btnLogOut.setLayoutParams(exit_bar);

		RelativeLayout.LayoutParams extnl_bar = new RelativeLayout.LayoutParams(64, 64);
			btnExternal = new ImageButton(ICOS_BA.context);
			btnExternal.setBackgroundColor(Color.BLACK);
			btnExternal.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_sdcard.png", 48, 48));
			btnExternal.setId(59);
			extnl_bar.addRule(RelativeLayout.BELOW, displayPath.getId());
			extnl_bar.addRule(RelativeLayout.RIGHT_OF, btnLogOut.getId());
			btnExternal.setLayoutParams(extnl_bar);

		RelativeLayout.LayoutParams refresh_bar = new RelativeLayout.LayoutParams(64, 64);
			btnRefresh = new ImageButton(ICOS_BA.context);
			btnRefresh.setBackgroundColor(Color.BLACK);
			btnRefresh.setImageBitmap(utilityWrapper.getBitmapFromAssets("icons/filetype_refresh.png", 48, 48));
			btnRefresh.setId(60);
			refresh_bar.addRule(RelativeLayout.BELOW, displayPath.getId());
			refresh_bar.addRule(RelativeLayout.RIGHT_OF, btnExternal.getId());
			btnRefresh.setLayoutParams(refresh_bar);

		// Actions for menu buttons
		btnHome.setOnClickListener(OnHome());
		// Each handler comes from its factory method, which builds a new listener.
		btnBack.setOnClickListener(OnBack());
		btnMulti.setOnClickListener(OnMulti());
		btnPaste.setOnClickListener(OnPaste());
		btnCut.setOnClickListener(OnCut());
		btnSearch.setOnClickListener(OnSearch());
		btnInfo.setOnClickListener(OnShowInfo());
		btnNewFolder.setOnClickListener(OnCreate());
		btnPrefer.setOnClickListener(OnPreferences());
		btnLogOut.setOnClickListener(OnExit());
		btnExternal.setOnClickListener(OnExternal());
		btnRefresh.setOnClickListener(OnRefresh());

		main_layout.addView(displayPath);
		main_layout.addView(btnHome);
		main_layout.addView(btnBack);
		main_layout.addView(btnMulti);
		main_layout.addView(btnPaste);
		main_layout.addView(btnCut);
		main_layout.addView(btnSearch);
		main_layout.addView(btnInfo);
		main_layout.addView(btnNewFolder);
		main_layout.addView(btnPrefer);
		main_layout.addView(btnLogOut);
		main_layout.addView(btnExternal);
		main_layout.addView(btnRefresh);
		// Only one child is added to the scroll view, the RelativeLayout that holds the label and
		// every button.
		hsv_1.addView(main_layout);

		return hsv_1;
	}

	/**
	 * Shows the details dialog for obj. bFlag true gives the folder layout with file and folder
	 * counts and the total from BackgroundWorkInfo; false gives the file layout with size,
	 * permissions, date and MD5.
	 */
	private void getDetails(Context context, File obj, boolean bFlag) {

		final AlertDialog mDetails = new AlertDialog.Builder(ICOS_BA.context).create();
		LinearLayout layoutMsgDetails =	new LinearLayout(ICOS_BA.context);
		layoutMsgDetails.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams layoutMsgParams = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		Drawable aicon = null;

		// For an apk the icon passes through an ImageView before reaching the dialog; other
		// entries set the icon directly.
		if (obj.getName().toLowerCase().endsWith(".apk")) {
		ImageView apk_icon = new ImageView(ICOS_BA.context);
		LinearLayout.LayoutParams apk_dialog_icon = new LinearLayout.LayoutParams(48,48);
		apk_icon.setLayoutParams(apk_dialog_icon);
		aicon = utilityWrapper.getSdIcon(obj);
		apk_icon.setImageDrawable(aicon);
		mDetails.setIcon(apk_icon.getDrawable());

		} else {
		Drawable icon = utilityWrapper.getSdIcon(obj);
		mDetails.setIcon(icon);
		}

		mDetails.setTitle(obj.getName());

		Button okBtnDetails = new Button(ICOS_BA.context);
		okBtnDetails.setLayoutParams(layoutMsgParams);
		okBtnDetails.setText("OK");

		TextView text_1 = new TextView(ICOS_BA.context);
		TextView text_2 = new TextView(ICOS_BA.context);
		TextView text_3 = new TextView(ICOS_BA.context);
		TextView text_4 = new TextView(ICOS_BA.context);
		TextView text_5 = new TextView(ICOS_BA.context);
		TextView text_6 = new TextView(ICOS_BA.context);
		TextView text_7 = new TextView(ICOS_BA.context);

		text_1.setLayoutParams(layoutMsgParams);
		text_2.setLayoutParams(layoutMsgParams);
		text_3.setLayoutParams(layoutMsgParams);
		text_4.setLayoutParams(layoutMsgParams);
		text_5.setLayoutParams(layoutMsgParams);
		text_6.setLayoutParams(layoutMsgParams);
		text_7.setLayoutParams(layoutMsgParams);

		text_1.setTextSize(16.0f);
		text_2.setTextSize(16.0f);
		text_3.setTextSize(16.0f);
		text_4.setTextSize(16.0f);
		text_5.setTextSize(16.0f);
		text_6.setTextSize(16.0f);
		text_7.setTextSize(16.0f);
	
		if (bFlag) {
			// Each line is HTML with the label in bold and the value in a yellow font, turned into
			// spans by Html.fromHtml.
			String get_name = "<b>Name: <font color='yellow'>" + obj.getName()+ "</font><b>";
			String get_path = "<b>Path: <font color='yellow'>"+ obj.getAbsolutePath()+"</font><b>";
			String get_file_num = "<b>Number of File: <font color='yellow'>"							
			+ mFileCount+ "</font><b>";
			// The counts and size come from the statics BackgroundWorkInfo filled before calling
			// here.
			String get_folder_num = "<b>Number of Folder: <font color='yellow'>"+ mDirCount + "</font><b>";
			String get_size = "<b>Size: <font color='yellow'>" + mDisplaySize+"</font><b>";
			String get_permissions = "<b>Permissions: <font color='yellow'>"+ utilityWrapper.getFilePermissions(obj) + "</font><b>";
			String get_last_m = "<b>Last Modified: <font color='yellow'>"+ new Date(obj.lastModified()).toLocaleString()+ "</font><b>";

			text_1.setText(Html.fromHtml(get_name),TextView.BufferType.SPANNABLE);
			text_2.setText(Html.fromHtml(get_path),TextView.BufferType.SPANNABLE);
			text_3.setText(Html.fromHtml(get_file_num),TextView.BufferType.SPANNABLE);
			text_4.setText(Html.fromHtml(get_folder_num),TextView.BufferType.SPANNABLE);
			text_5.setText(Html.fromHtml(get_size),TextView.BufferType.SPANNABLE);
			text_6.setText(Html.fromHtml(get_permissions),TextView.BufferType.SPANNABLE);
			text_7.setText(Html.fromHtml(get_last_m),TextView.BufferType.SPANNABLE);

            layoutMsgDetails.addView(text_1);
			layoutMsgDetails.addView(text_2);
			layoutMsgDetails.addView(text_3);
			layoutMsgDetails.addView(text_4);
			layoutMsgDetails.addView(text_5);
			layoutMsgDetails.addView(text_6);
			layoutMsgDetails.addView(text_7);
			layoutMsgDetails.setGravity(Gravity.CENTER_VERTICAL);

		} else {

			String get_name = "<b>Name: <font color='yellow'>" + obj.getName()+ "</font><b>";
			String get_path = "<b>Path: <font color='yellow'>"+ obj.getAbsolutePath()+ "</font><b>";
			String get_size = "<b>Size: <font color='yellow'>"+ utilityWrapper.getDisplaySize(obj.getAbsolutePath())+ "</font><b>";
			String get_permissions ="<b>Permissions: <font color='yellow'>"+ utilityWrapper.getFilePermissions(obj) + "</font><b>";
			String get_last_m = "<b>Last Modified: <font color='yellow'>" +	new Date(obj.lastModified()).toLocaleString() + "</font><b>";
			// The MD5 line is computed by the utility object when this file dialog is built.
			String get_md5 = "<b>MD5: <font color='yellow'>"+ utilityWrapper.getMD5(obj.getAbsolutePath())	+ "</font><b>";

			text_1.setText(Html.fromHtml(get_name),	TextView.BufferType.SPANNABLE);
			text_2.setText(Html.fromHtml(get_path),	TextView.BufferType.SPANNABLE);
			text_3.setText(Html.fromHtml(get_size),	TextView.BufferType.SPANNABLE);
			text_4.setText(Html.fromHtml(get_permissions),TextView.BufferType.SPANNABLE);
			text_5.setText(Html.fromHtml(get_last_m),TextView.BufferType.SPANNABLE);
			text_6.setText(Html.fromHtml(get_md5),TextView.BufferType.SPANNABLE);

			layoutMsgDetails.addView(text_1);
			layoutMsgDetails.addView(text_2);
			layoutMsgDetails.addView(text_3);
			layoutMsgDetails.addView(text_4);
			layoutMsgDetails.addView(text_5);
			layoutMsgDetails.addView(text_6);
			layoutMsgDetails.setGravity(Gravity.CENTER_VERTICAL);
	   }

		layoutMsgDetails.addView(okBtnDetails);
		mDetails.setView(layoutMsgDetails);

		// OK closes the dialog; there are no other buttons.
		okBtnDetails.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
				mDetails.dismiss();
				mDetails.cancel();
	    	 	}
		});
			mDetails.show();
		}
	
	/**
	 * Collects counts and total size in the background and then shows the details dialog.
	 * titleInfo is taken from mPathName when the task is created, so it names the entry that was
	 * long-pressed.
	 */
	private class BackgroundWorkInfo extends	AsyncTask<String, Void, Long> {
	 	private ProgressDialog infoDialog;
		private String titleInfo = mPathName.substring(mPathName.lastIndexOf("/") + 1,
		mPathName.length());

		public BackgroundWorkInfo() {
			infoDialog = new ProgressDialog(ICOS_BA.context);
		}

		@Override
		protected void onPreExecute() {
			// The progress dialog cannot be cancelled and stays until onPostExecute closes it.
			infoDialog.setIcon(utilityWrapper.getSdIcon(menuFile));
			infoDialog.setTitle(titleInfo);
			infoDialog.setMessage("Getting Informations Please wait....");
			infoDialog.setIndeterminate(true);
			infoDialog.setCancelable(false);
			infoDialog.show();
		}

		@Override
		protected Long doInBackground(String... params) {
		String extras = null, bytes = null;
		// The statics are reset first so a new run never adds to an earlier one.
		mFileCount = 0;mDirCount = 0;mDisplaySize = "";

		this.getCountFilFolder(params[0]);
		File extrasDir = new File(params[0]);
		long folderSize = getFolderSize(extrasDir);
		double extraSize = folderSize;

		// Picks the largest unit the size strictly exceeds: 3,500,000 bytes passes the 1,048,576
		// test, giving 3.3378 MB shown as "3.34 MB"; exactly 1024 stays "1024 Bytes".
		if ((extraSize > (1024 * 1024 * 1024))) {
		extraSize = extraSize / (1024 * 1024 * 1024);
		bytes = "GB";
		} else if (extraSize > (1024 * 1024)) {
		extraSize = extraSize / (1024 * 1024);
		bytes = "MB";
		} else if (extraSize > 1024) {
		extraSize = extraSize / 1024;
		bytes = "KB";
		}else{
		bytes = "Bytes";
		}

		// "###.##" keeps at most two decimals and drops trailing zeros, so 2.50 prints as "2.5".
		extras = new DecimalFormat("###.##").format(extraSize);
		mDisplaySize = extras + " " + bytes;
		return folderSize;
		}

		@Override
		protected void onPostExecute(Long info_size) {
		File infoFile = new File(mPathName);
		// Runs on the UI thread, so the dialog can be built and shown directly.
		getDetails(ICOS_BA.context, infoFile, folder);
		infoDialog.cancel();
		}

		/**
		 * A file returns its own length; a directory sums the lengths of its files and recurses
		 * into readable subdirectories, skipping unreadable ones.
		 */
		private long getFolderSize(File dir) {
		if (dir.isFile())
		return dir.length();
			long dirSize = 0;
			File[] files = dir.listFiles();
			for (File file : files) {
			if (file.isFile())
			dirSize += file.length();
			else if (file.canRead())
			dirSize += getFolderSize(file);
			}
			return dirSize;
		}

		/**
		 * Walks the tree depth first, counting each subdirectory in mDirCount before descending
		 * and each other entry in mFileCount; a directory that cannot be listed adds nothing below
		 * itself.
		 */
		private void getCountFilFolder(String path) {
		// Use Depth first search Algorithm
		File file = new File(path);
		File[] files = file.listFiles();
		if (files != null) {
		int ct = files.length;
		for (int i = 0; i < ct; i++) {
		File retFile = files[i];
		if (retFile.isDirectory() == true) {
		mDirCount++;
		getCountFilFolder(retFile.getAbsolutePath());
		} else {
		mFileCount++;
		}
		}
		}
		}
	}

	/**
	 * Runs one file job chosen by type. oper_rtn is written in doInBackground and read by
	 * onPostExecute to pick the message and whether to relist. copyMove, the dialog title, is the
	 * entry name taken from mPathName when the task is created.
	 */
	private class BackgroundWorkOperation extends
			AsyncTask<String, Void, ArrayList<String>> {
		private boolean oper_rtn;
		private String copyMove = mPathName.substring(mPathName.lastIndexOf("/") + 1,mPathName.length());
		private ProgressDialog pr_dialog;
		private int type;
		private String wait_message;

		public BackgroundWorkOperation(int type) {
			this.type = type;
			pr_dialog = new ProgressDialog(ICOS_BA.context);
		}

		@Override
		protected void onPreExecute() {
			pr_dialog.setIcon(utilityWrapper.getSdIcon(menuFile));
			pr_dialog.setTitle(copyMove);
			pr_dialog.setIndeterminate(true);
			pr_dialog.setCancelable(false);
				// Copy and move share a case; the message follows delete_after_copy, not the type.
				switch (type) {
				case MENU_COPY_TYPE:
				case MENU_MOVE_TYPE:
					wait_message = (delete_after_copy) ? "Moving Please wait..." : "Copying Please wait...";
					pr_dialog.setMessage(wait_message);pr_dialog.show();
					break;
				case MENU_DELETE_TYPE:
					wait_message = "Deleting Please wait...";
					pr_dialog.setMessage("Deleting Please wait...");pr_dialog.show();
					break;
	
				case MENU_ZIP_TYPE:
					wait_message = "Compressing Please wait...";
					pr_dialog.setMessage("Compressing Please wait...");pr_dialog.show();
					break;
	
				case MENU_RENAME_TYPE:
					wait_message = "Renaming Please wait...";
					pr_dialog.setMessage("Renaming Please wait...");pr_dialog.show();
					break;
	
				case MENU_UNZIP_TYPE:
					wait_message = "Decompressing Please wait...";
					pr_dialog.setMessage("Decompressing Please wait...");pr_dialog.show();
					break;
	
				case MENU_SEARCH_TYPE:
					wait_message = "Searching current file  Please wait...";
					pr_dialog.setMessage("Searching current file  Please wait...");pr_dialog.show();
					break;
				}
			}

		@Override
		protected ArrayList<String> doInBackground(String... vals) {
		// Each case turns the utility result into oper_rtn by comparing it with 0.
		switch (type) {

			case MENU_COPY_TYPE:
			case MENU_MOVE_TYPE:
			int len = vals.length;
			if (mMultiSelectData == null	|| mMultiSelectData.isEmpty()) {
			// vals[0] is the source path and vals[1] the destination directory, copyDest. A return
			// of 0 counts as success. A move deletes the source only after a successful copy.
			oper_rtn = utilityWrapper.copyToDirectory(vals[0], vals[1])	== 0;
						if (delete_after_copy && oper_rtn)
							oper_rtn = utilityWrapper.deleteTarget(vals[0]) == 0;
			} else {
						// In this form vals[0] is the destination and the rest are sources;
						// oper_rtn ends with the result of the last source.
						for (int i = 1; i < len; i++) {
						oper_rtn = utilityWrapper.copyToDirectory(vals[i],	vals[0]) == 0;
						if (delete_after_copy && oper_rtn)
							oper_rtn = utilityWrapper.deleteTarget(vals[i]) == 0;
						}
					}
			break;

			case MENU_SEARCH_TYPE:
			break;

			case MENU_DELETE_TYPE:
			int delete_len = vals.length;
			for (int i = 0; i < delete_len; i++) {
						// Deletes each path passed in; oper_rtn reflects the last one.
						oper_rtn = utilityWrapper.deleteTarget(vals[i]) == 0;
					}
			break;

			case MENU_ZIP_TYPE:
					// singleFile was set by the Compress menu from whether the entry is a file.
					if (singleFile) {
					oper_rtn = utilityWrapper.createZipSingleFile(vals[0], vals[0]) == 0;
					} else {
					oper_rtn = utilityWrapper.createZipMultipleFiles(vals[0],copyDest) == 0;
					}
					break;

			case MENU_RENAME_TYPE:
				// The source is mPathName and the new name is the text typed in the rename dialog.
				oper_rtn = utilityWrapper.renameTarget(mPathName, vals[0]) == 0;
				break;
	
			case MENU_UNZIP_TYPE:
				oper_rtn = utilityWrapper.extractZipFiles(vals[0],copyDest) == 0;
				break;
			}

			// The result is not used; onPostExecute works from oper_rtn and type.
			return null;
		}

			@Override
			protected void onPostExecute(ArrayList<String> result) {
		// Runs on the UI thread: shows the result, relists on success for copy, move, zip, rename
		// and unzip, and closes the progress dialog.
		switch (type) {
    		case MENU_COPY_TYPE:
		    case MENU_MOVE_TYPE:
			if (oper_rtn) {
				if (delete_after_copy)
					Toast.makeText(ICOS_BA.context, "Successfully Moved",Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(ICOS_BA.context,"Successfully Copied",Toast.LENGTH_SHORT).show();

					updateCurrent();

			} else {
					if (delete_after_copy)
					Toast.makeText(ICOS_BA.context, "Move Failed",Toast.LENGTH_SHORT).show();
					else
					Toast.makeText(ICOS_BA.context, "Copy Failed",Toast.LENGTH_SHORT).show();
			}
			// Reset so the next copy or move starts as a plain copy unless Move arms it again.
			delete_after_copy = false;
			pr_dialog.dismiss();
			break;

			case MENU_ZIP_TYPE:	
			if (oper_rtn) {
			Toast.makeText(ICOS_BA.context, "Successfully Compressed !! ", Toast.LENGTH_LONG).show();
			updateCurrent();
			} else {
			Toast.makeText(ICOS_BA.context, "Compress Failed !! ",Toast.LENGTH_LONG).show();
			}
			// Reset so the next compress sets it anew.
			singleFile = false;
			pr_dialog.dismiss();
			break;
	
			case MENU_DELETE_TYPE:
			if (oper_rtn) {
			Toast.makeText(ICOS_BA.context, "Successfully Deleted",Toast.LENGTH_SHORT).show();
			// Removes only the row at filePosition, the row long-pressed before the delete, and
			// redraws without relisting.
			fileList.remove(filePosition);
			mAdapter.notifyDataSetChanged();
			} else {
			Toast.makeText(ICOS_BA.context, "Delete Failed !! ",Toast.LENGTH_LONG).show();
			}
			pr_dialog.dismiss();
			break;

			case MENU_RENAME_TYPE:
			if (oper_rtn) {
			Toast.makeText(ICOS_BA.context, "Successfully Renamed !! ",Toast.LENGTH_LONG).show();
			updateCurrent();
			} else {
			Toast.makeText(ICOS_BA.context, "Rename Failed !! ",Toast.LENGTH_LONG).show();
			}
			pr_dialog.dismiss();
			break;
			
			case MENU_UNZIP_TYPE:
				if (oper_rtn) {
				Toast.makeText(ICOS_BA.context, "Successfully Decompressed !! ", Toast.LENGTH_LONG).show();
				updateCurrent();
				} else {
				Toast.makeText(ICOS_BA.context, "DeCompress Failed !! ",Toast.LENGTH_LONG).show();
				}
				pr_dialog.dismiss();
				break;
			}
		}
	}

	/**
	 * Reuses the default toast view: an icon and an HTML message are inserted ahead of its empty
	 * text, laid out in a row and centered on screen.
	 */
	private void showToast(String message, File file) {
		Context context = ICOS_BA.context;
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(context, "", duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		LinearLayout toast_layout = (LinearLayout) toast.getView();
		toast_layout.setOrientation(LinearLayout.HORIZONTAL);
		ImageView toast_img = new ImageView(context);
		toast_img.setLayoutParams(new LinearLayout.LayoutParams(
		LayoutParams.WRAP_CONTENT,
		LayoutParams.WRAP_CONTENT));
			toast_img.setImageDrawable(utilityWrapper
		.getSdIcon(file));

		TextView toast_txt = new TextView(context);
			toast_txt.setPaddingRelative(8, 0, 0, 0);
			toast_txt.setLayoutParams(new LinearLayout.LayoutParams(
		LayoutParams.MATCH_PARENT,
		LayoutParams.MATCH_PARENT));
			toast_txt
		.setText(Html
		.fromHtml("<b>  [ "				+ file.getName()
		+ " is Protected ]\n<p align=center> <font color='yellow'>"+ message
		+ "</font></b></p>"),
		TextView.BufferType.SPANNABLE);
			toast_txt.setTextSize(18.0f);
			toast_txt.setGravity(Gravity.CENTER);

		// Index 0 and 1 put the icon and text before the toast's own text view, which holds "".
		toast_layout.addView(toast_img, 0);
		toast_layout.addView(toast_txt, 1);
		toast.setView(toast_layout);
		toast.show();
	}
	
	
	/**
	 * Same layout as showToast, but with a given bitmap and plain yellow text.
	 */
	private void showNotImplemented(String message, Bitmap icon) {
	Context context = ICOS_BA.context;
	int duration = Toast.LENGTH_LONG;
	Toast toast = Toast.makeText(context, "", duration);
	toast.setGravity(Gravity.CENTER, 0, 0);
	LinearLayout toast_layout = (LinearLayout) toast.getView();
	toast_layout.setOrientation(LinearLayout.HORIZONTAL);
	ImageView toast_img = new ImageView(context);
	toast_img	.setLayoutParams(new LinearLayout.LayoutParams(
	LayoutParams.WRAP_CONTENT,
	LayoutParams.WRAP_CONTENT));
	toast_img.setImageBitmap(icon);
	TextView toast_txt = new TextView(context);
	toast_txt.setPaddingRelative(8, 0, 0, 0);
	toast_txt.setLayoutParams(new LinearLayout.LayoutParams(	
	LayoutParams.MATCH_PARENT,
	LayoutParams.MATCH_PARENT));
	toast_txt.setText(message);
	toast_txt.setTextSize(18.0f);
	toast_txt.setTextColor(Color.YELLOW);
	toast_txt.setGravity(Gravity.CENTER);
	toast_layout.addView(toast_img, 0);
	toast_layout.addView(toast_txt, 1);
	toast.setView(toast_layout);
	toast.show();
	}
	
	

	/**
	 * Builds the info window. An empty title becomes "Information"; an empty Button argument gives
	 * the label "Exit", otherwise the stored info button text is used. The body comes from the
	 * InfoText field, and a null icon falls back to the info asset.
	 */
	private void ShowInfo(BA ICOS_BA, String Title, String Button, String Text,
		Bitmap AppIcon, int TextSize, Typeface TypeFace, int Style) {

	final AlertDialog infoBuilder = new AlertDialog.Builder(ICOS_BA.context).create();
	LinearLayout main_layout = new LinearLayout(ICOS_BA.context);
	main_layout.setOrientation(LinearLayout.VERTICAL);
	main_layout.setGravity(Gravity.CENTER);
	ScrollView scrollingInfo = new ScrollView(ICOS_BA.context);
	TextView infoTxt = new TextView(ICOS_BA.context);

	scrollingInfo.setLayoutParams(	new LinearLayout.LayoutParams(
	LayoutParams.MATCH_PARENT,
	LayoutParams.MATCH_PARENT));

	infoTxt.setLayoutParams(	new LinearLayout.LayoutParams(
	LayoutParams.MATCH_PARENT,
	LayoutParams.MATCH_PARENT));

	// A size of 0 or less falls back to 16.
	if (TextSize > 0) {
	infoTxt.setTextSize(TextSize);
	} else {
	infoTxt.setTextSize(16.0f);
	}

	if (TypeFace != null) {
	infoTxt.setTypeface(TypeFace);
	} else {
	infoTxt.setTypeface(Typeface.DEFAULT);
	}

	// A positive style is applied to TypeFace. Zero or less keeps the face set just above in
	// its normal style.
	if (Style > 0) {
	// A positive style such as Typeface.BOLD, which is 1, is applied to the given face.
	infoTxt.setTypeface(TypeFace, Style);
	} else {
	infoTxt.setTypeface(TypeFace != null ? TypeFace : Typeface.DEFAULT, Typeface.NORMAL);
	}

	if (Title.length() > 0) {
	infoBuilder.setTitle(Title);
	} else {
	infoBuilder.setTitle("Information");
	}

	// Any non-empty argument selects the stored label from getInfoButton.
	String buttonName = (Button.length() > 0) ? getInfoButton() : "Exit";

	if (InfoText.length() > 0) {
	infoTxt.setText(InfoText);
	} else {
	infoTxt.setText("");
	}

	// A null icon falls back to the bundled info icon.
	if (AppIcon != null) {
	infoBuilder.setIcon(new BitmapDrawable(AppIcon));
	} else {
		infoBuilder.setIcon(new BitmapDrawable(utilityWrapper .getBitmapFromAssets("icons/filetype_info.png",48, 48)));
	}

	scrollingInfo.addView(infoTxt);
	// The scroll view wraps the text so long info bodies can scroll inside the dialog.
	infoBuilder.setView(scrollingInfo);
	infoBuilder.setButton(buttonName,	new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog,	int which) {
	infoBuilder.dismiss();
	}
	});

	infoBuilder.show();
}
  /*
	 * To compare the files when the Sort Type
	 * is By Size
   */

	private final Comparator compSize = new Comparator<String>() {		
	// Compares by File.length ascending. It reads path at each compare, so it must run while path
	// is the directory being listed, as in populateFileList.
	@Override
	public int compare(String file1, String file2) {
    	String absolutePath = path.getAbsolutePath();
		Long len1 = new File(absolutePath + "/" + file1).length();
		Long len2 = new File(absolutePath + "/" + file2).length();
			return len1.compareTo(len2);
		}

	};
  /*
	 * To compare the files when the Sort Type
	 * is By Name
   */
	
	private static final Comparator compName = new Comparator<String>() {

	// Lower-cases both names, so "apple" sorts before "Banana".
	@Override
	public int compare(String file1, String file2) {

	return file1.toLowerCase().compareTo(file2.toLowerCase());
	}
	};
 /*
	 * To compare the files when the Sort Type
	 * is By Type
  */
	private final Comparator compType = new Comparator<String>() {

	// Compares the text after the last ".", or "" when there is none, so names without an
	// extension come first; equal extensions fall back to the name ignoring case. "b.jpg" sorts
	// before "a.txt" because "jpg" comes before "txt".
	@Override
	public int compare(String file1, String file2) {
		
	String extension1 = file1.contains(".") ? file1.substring(file1.lastIndexOf('.') + 1) : "";
	String extension2 = file2.contains(".") ? file2.substring(file2.lastIndexOf('.') + 1) : "";
	int i = extension1.toLowerCase().compareToIgnoreCase(extension2.toLowerCase());

		if (i == 0) {
		int j = file1.compareToIgnoreCase(file2);

		return j;
		}

	return i;
	}
	};

}
