/*
 * Shows the device's installed packages in a full-screen dialog for a B4A app, with buttons that
 * switch the list between third-party, system and all apps. Initialize must run before
 * ListAppInsalled, and the dialog, button and button-title texts should be set first.
 * loadInstalledApps builds and sorts AppInstalled records from the PackageManager.
 * AppInstalledAdapter draws each row, and LoadAppInstalledIcons fetches launcher icons in the
 * background and hands them to the adapter. Tapping a row opens a detail popup that can launch the
 * app or start its uninstall.
 */
package it.giuseppe.salvi.icos.library.appinstalled;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import it.giuseppe.salvi.icos.library.utility.ICOSUtilityWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@BA.ShortName("B4AInstalledApp")
public class ICOSApplicationsInstalledWrapper {

	private BA ICOS_BA;
	private boolean isInitialized = false;
	private String eventName;
	/**
	 * Both filter fields are static, so every instance shares them. With their defaults (false and
	 * FLAG_SYSTEM), loadInstalledApps skips system apps, which matches ShowThirdApp.
	 */
	private static boolean INCLUDE_SYSTEM_APPS;
	private static int INC_SYS_APPS = ApplicationInfo.FLAG_SYSTEM;
	/**
	 * Taken from BA.applicationContext when the object is built, so the B4A application context
	 * must already exist then.
	 */
	private Context mContext = BA.applicationContext;
	private PackageManager pm;
	private ListView lView;
	/**
	 * One list is shared by the adapter, the filter buttons and the uninstall receiver; the
	 * buttons replace it and the receiver removes entries from it.
	 */
	private List<AppInstalled> mApps;
	private AppInstalledAdapter mAdapter;
	private CharSequence Title, TitleAllAppButton, TitleSysAppButton, TitleThirdAppButton, TitleButtonExit;
	private ICOSUtilityWrapper utilityWrapper;
	
	public void LIBRARY_DOC(){
	}
	
	/**
	 * A plain holder filled once per package in loadInstalledApps and read by the row views and
	 * the detail popup.
	 */
	public class AppInstalled {
		private String description;
		private String title;
		private String packageName;
		private String versionName;
		private int versionCode;
		private Drawable loadIcon;
		/**
		 * Holds PackageInfo.lastUpdateTime in epoch milliseconds, later wrapped in a Date for the
		 * row's date text.
		 */
		private long lastModified;
		/**
		 * The package's sourceDir path; rows and the detail popup pass it to the utility wrapper
		 * for size and permission text.
		 */
		private String InstallDir;

		public String getInstallDir() {
			return InstallDir;
		}

		public void setInstallDir(String installDir) {
			InstallDir = installDir;
		}

		public long getLastModified() {
			return lastModified;
		}

		public void setLastModified(long lastModified) {
			this.lastModified = lastModified;
		}

		public Drawable getIcon() {
			return loadIcon;
		}

		public void setIcon(Drawable icon) {
			this.loadIcon = icon;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getPackageName() {
			return packageName;
		}

		public void setPackageName(String packageName) {
			this.packageName = packageName;
		}

		public String getVersionName() {
			return versionName;
		}

		public void setVersionName(String versionName) {
			this.versionName = versionName;
		}

		public int getVersionCode() {
			return versionCode;
		}

		public void setVersionCode(int versionCode) {
			this.versionCode = versionCode;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

	}

	public ICOSApplicationsInstalledWrapper() {
		pm = mContext.getPackageManager();
	}

	/**
	 * Initializes the object and raises the given event.
	 * 
	 * @param ba
	 *            ICOS_BA
	 * @param eventname
	 *            event name
	 */
	public void Initialize(BA ba, String eventname) {
		isInitialized = true;
		// The event name is lowercased before the event is raised right away from the UI thread.
		eventName = eventname.toLowerCase();
		ICOS_BA = ba;
		// Every row and detail popup needs this wrapper, which is why the object must be
		// initialized before listing.
		utilityWrapper = new ICOSUtilityWrapper(ICOS_BA.context);
		ba.raiseEventFromUI(ba.eventsTarget, eventName);
	}

	/**
	 * 
	 * @param title
	 *            title dialog
	 */
	public void setTitle(CharSequence title) {
		// A title of zero length leaves the dialog untitled; the same length check applies to each
		// button text below, where zero length leaves that button out.
		this.Title = title;

	}

	/**
	 * 
	 * @return title dialog
	 */
	private CharSequence getTitle() {
		return Title;

	}

	/**
	 * 
	 * @param title
	 *            title Button Display All App
	 */
	public void setTitleAllAppButton(CharSequence title) {
		this.TitleAllAppButton = title;
	}

	/**
	 * 
	 * @return title Button Display All App
	 */
	private CharSequence getTitleAllAppButton() {
		return TitleAllAppButton;
	}

	/**
	 * 
	 * @param title
	 *            title Button Display Sys App
	 */
	public void setTitleSysAppButton(CharSequence title) {
		this.TitleSysAppButton = title;
	}

	/**
	 * 
	 * @return title Button Display Sys App
	 */
	private CharSequence getTitleSysAppButton() {
		return TitleSysAppButton;
	}

	/**
	 * 
	 * @param title
	 *            title Button Display Third App
	 */
	public void setTitleThirdAppButton(CharSequence title) {
		this.TitleThirdAppButton = title;
	}

	/**
	 * 
	 * @return title Button Display Third App
	 */
	private CharSequence getTitleThirdAppButton() {
		return TitleThirdAppButton;
	}

	/**
	 * 
	 * @param title
	 *            title Button Exit
	 */
	public void setTitleButton(CharSequence title) {
		this.TitleButtonExit = title;
	}

	/**
	 * 
	 * @return title Button Exit
	 */
	private CharSequence getTitleButton() {
		return TitleButtonExit;
	}

	/**
	 * 
	 * @return incl system application
	 */
	private boolean getIncludeSysApp() {
		return INCLUDE_SYSTEM_APPS;
	}

	/**
	 * 
	 * set flags show only System Application
	 */
	public void ShowSysApp() {
		// loadInstalledApps skips a package when (flags & FLAG_SYSTEM) equals INC_SYS_APPS; with 0
		// that skips every package without the system bit, so only system apps remain.
		INCLUDE_SYSTEM_APPS = false;
		INC_SYS_APPS = 0;

	}

	/**
	 * 
	 * set flags show only Don't System Application
	 */
	public void ShowThirdApp() {
		// With INC_SYS_APPS set to FLAG_SYSTEM, packages that have the system bit match and are
		// skipped, so only non-system apps remain.
		INCLUDE_SYSTEM_APPS = false;
		INC_SYS_APPS = ApplicationInfo.FLAG_SYSTEM;

	}

	/**
	 * 
	 * set flags show All Application
	 */
	public void ShowAllApp() {
		// INCLUDE_SYSTEM_APPS set to true turns off the skip test entirely, so INC_SYS_APPS no
		// longer matters.
		INCLUDE_SYSTEM_APPS = true;
		INC_SYS_APPS = 0;
	}
	
	/**
	 * The three button handlers differ only in which Show* method sets the static flags before the
	 * list is rebuilt.
	 */
	private View.OnClickListener ThirdApp() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The old list is emptied first, so the adapter still attached shows no rows until
				// it is replaced two lines later.
				mApps.clear();
				ShowThirdApp();
				mApps = loadInstalledApps(getIncludeSysApp());
				mAdapter = new AppInstalledAdapter(ICOS_BA.context);
				mAdapter.setListItems(mApps);
				lView.setAdapter(mAdapter);
				// Each rebuild starts a new icon task for the new list; until it finishes, rows
				// show the default icon.
				new LoadAppInstalledIcons().execute(mApps.toArray(new AppInstalled[] {}));
				mAdapter.notifyDataSetChanged();
			}
		};
	}

	private View.OnClickListener SysApp() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mApps.clear();
				ShowSysApp();
				mApps = loadInstalledApps(getIncludeSysApp());
				mAdapter = new AppInstalledAdapter(ICOS_BA.context);
				mAdapter.setListItems(mApps);
				lView.setAdapter(mAdapter);
				new LoadAppInstalledIcons().execute(mApps.toArray(new AppInstalled[] {}));
				mAdapter.notifyDataSetChanged();
			}
		};
	}

	private View.OnClickListener AllApp() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mApps.clear();
				ShowAllApp();
				mApps = loadInstalledApps(getIncludeSysApp());
				mAdapter = new AppInstalledAdapter(ICOS_BA.context);
				mAdapter.setListItems(mApps);
				lView.setAdapter(mAdapter);
				new LoadAppInstalledIcons().execute(mApps.toArray(new AppInstalled[] {}));
				mAdapter.notifyDataSetChanged();
			}
		};
	}

	/**
	 * The parameter shadows the ICOS_BA field, so the dialog, the detail popup and the launch and
	 * uninstall intents use the BA passed here. The filter buttons' new adapters still use the BA
	 * from Initialize.
	 */
	public void ListAppInsalled(BA ICOS_BA) {

		if (!isInitialized) {
			// Raised when Initialize has not run yet, because the utility wrapper and event name
			// would be missing.
			throw new NullPointerException("\n\nYou Should Initialize The Object Before.");
		}
		
		final AlertDialog appInstalledBuilder = new AlertDialog.Builder(ICOS_BA.context, android.R.style.Theme_Black).create();
		LinearLayout lLayout = new LinearLayout(ICOS_BA.context);
		lLayout.setOrientation(LinearLayout.VERTICAL);
		

		// Screen size, used for the list height
		WindowManager wm = ICOS_BA.activity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);

		LinearLayout Buttons = new LinearLayout(ICOS_BA.context);
		Buttons.setOrientation(LinearLayout.HORIZONTAL);
		Buttons.setGravity(Gravity.CENTER);

		Button mThirdApp = new Button(ICOS_BA.context);
		Button mSysApp = new Button(ICOS_BA.context);
		Button mAllApp = new Button(ICOS_BA.context);

		// Custom ListView
		lView = new ListView(ICOS_BA.context);
		// The list is given the full screen height in pixels plus weight 1, so it fills the space
		// under the button row.
		LinearLayout.LayoutParams lLayoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, dm.heightPixels, 1);
		lLayoutparams.setMargins(15, 5, 15, 5);
		lView.setLayoutParams(lLayoutparams);

		if (getTitleThirdAppButton().length() > 0) {
			mThirdApp.setText(getTitleThirdAppButton());
			mThirdApp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Buttons.addView(mThirdApp);
			mThirdApp.setOnClickListener(ThirdApp());
		}

		if (getTitleSysAppButton().length() > 0) {
			mSysApp.setText(getTitleSysAppButton());
			mSysApp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Buttons.addView(mSysApp);
			mSysApp.setOnClickListener(SysApp());
		}

		if (getTitleAllAppButton().length() > 0) {
			mAllApp.setText(getTitleAllAppButton());
			mAllApp.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Buttons.addView(mAllApp);
			mAllApp.setOnClickListener(AllApp());
		}

		// The first list follows whatever the static flags hold, either the defaults or the last
		// Show* call on any instance.
		mApps = loadInstalledApps(getIncludeSysApp());

		mAdapter = new AppInstalledAdapter(ICOS_BA.context);
		mAdapter.setListItems(mApps);
		lView.setAdapter(mAdapter);
		// The icon task runs after the adapter is attached, so the first rows draw with the
		// default icon and are redrawn when the task finishes.
		new LoadAppInstalledIcons().execute(mApps.toArray(new AppInstalled[] {}));

		lLayout.addView(Buttons);
		lLayout.addView(lView);

		if (getTitle().length() > 0) {
			appInstalledBuilder.setTitle(getTitle());
		}

		appInstalledBuilder.setView(lLayout);

		if (getTitleButton().length() > 0) {
			// The exit button only closes the dialog; without a title it is not added and the
			// dialog closes with back.
			appInstalledBuilder.setButton(getTitleButton(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					appInstalledBuilder.cancel();
				}
			});
		}

		lView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				final AlertDialog inView = new AlertDialog.Builder(ICOS_BA.context).create();
				// The row object is the adapter's AppInstalled, so the popup shows the data loaded
				// when the list was built.
				final AppInstalled infolauncher = (AppInstalled) parent.getItemAtPosition(position);

				// Descriptions from loadInstalledApps are never null (an empty string is stored),
				// so the blank-line separator is always added, even with no description.
				inView.setMessage(infolauncher.getTitle() + "\n\n" + "Version: " + infolauncher.getVersionName() + "\n" + "VersionCode: " + "(" + infolauncher.getVersionCode() + ")" +
						(infolauncher.getDescription() != null ? "\n\n" + infolauncher.getDescription() : "") + "\n" + infolauncher.getInstallDir() + "\n" + utilityWrapper.getDisplaySize(infolauncher.getInstallDir()));

				inView.setCancelable(true);

				inView.setTitle(infolauncher.getTitle());
				inView.setIcon(infolauncher.getIcon());

				inView.setButton(DialogInterface.BUTTON_POSITIVE, "Launch", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						// Packages without a launcher activity fall back to an Intent whose action
						// is the package name; if nothing handles either one, a toast reports the
						// failure.
						Intent launchApp = pm.getLaunchIntentForPackage(infolauncher.getPackageName());
						try {
							if (launchApp != null) {
								ICOS_BA.activity.startActivity(launchApp);
							} else {
								Intent launcher = new Intent(infolauncher.getPackageName());
								ICOS_BA.activity.startActivity(launcher);
							}
						} catch (ActivityNotFoundException exx) {
							Toast.makeText(ICOS_BA.context, "Error launching app", Toast.LENGTH_SHORT).show();
						}
					}
				});

				inView.setButton(DialogInterface.BUTTON_NEGATIVE, "UnInstall", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						String PackageNametoRemove = infolauncher.getPackageName();
						// ACTION_DELETE with a package: URI hands the uninstall to the system,
						// which asks the user to confirm.
						Intent i = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + PackageNametoRemove));
						try {
							ICOS_BA.activity.startActivity(i);
							// The row is removed once the system reports the package removed, so
							// a cancelled uninstall keeps it.
							IntentFilter removed = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
							removed.addDataScheme("package");
							BA.applicationContext.registerReceiver(new BroadcastReceiver() {
								public void onReceive(Context c, Intent intent) {
									// The receiver reacts to any package removal but acts only on
									// this package, then unregisters itself and removes the row.
									if (PackageNametoRemove.equals(intent.getData().getSchemeSpecificPart())) {
										BA.applicationContext.unregisterReceiver(this);
										mApps.remove(infolauncher);
										mAdapter.notifyDataSetChanged();
									}
								}
							}, removed);

						} catch (ActivityNotFoundException exx) {
							Toast.makeText(ICOS_BA.context, "Error UnInstall app", Toast.LENGTH_SHORT).show();
						}
					}
				});

				inView.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();

					}
				});
				inView.show();
			}

		});

		appInstalledBuilder.show();

	}

	/**
	 * 
	 * @return Load List of Installed App
	 */
	private List<AppInstalled> loadInstalledApps(boolean includeSysApps) {
		// Builds one AppInstalled for each package that passes the filter, then sorts the result
		// by title.
		List<AppInstalled> apps = new ArrayList<AppInstalled>();
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);

			ApplicationInfo appInfo = p.applicationInfo;
			// Example: with ShowThirdApp, a system app gives (flags & FLAG_SYSTEM) == FLAG_SYSTEM
			// == INC_SYS_APPS, so it is skipped; a user app gives 0 and is kept.
			if (!includeSysApps && ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == INC_SYS_APPS)) {
				continue; // skip apps whose system flag matches the excluded kind

			}

			AppInstalled newInfo = new AppInstalled();
			newInfo.setTitle(p.applicationInfo.loadLabel(pm).toString());
			newInfo.setPackageName(p.packageName);
			newInfo.setVersionName(p.versionName);
			newInfo.setVersionCode(p.versionCode);
			newInfo.setLastModified(p.lastUpdateTime);
			CharSequence desc = p.applicationInfo.loadDescription(pm);
			// A null description is stored as an empty string, so later readers need no null
			// check.
			newInfo.setDescription(desc != null ? desc.toString() : "");
			newInfo.setIcon(p.applicationInfo.loadIcon(pm));
			newInfo.setInstallDir(p.applicationInfo.sourceDir);

			apps.add(newInfo);

		}

		// The list is copied to an array, emptied, sorted with alph and refilled, so the same list
		// object comes back in title order.
		Object[] disponibili = apps.toArray();
		apps.clear();
		Arrays.sort(disponibili, alph);

		for (Object indexes : disponibili)
		{
			apps.add((AppInstalled) indexes);
		}

		return apps;
	}

	private static final Comparator alph = new Comparator<AppInstalled>() {
		public int compare(AppInstalled a, AppInstalled b) {

			// Both titles are lowercased before comparing, e.g. "alpha" sorts before "Beta"
			// because "alpha" < "beta".
			return a.getTitle().toLowerCase().compareTo(b.getTitle().toLowerCase());

		}
	};

	/**
	 * Rows read from the list given to setListItems and from the icon map given to setIcons;
	 * getCount and getItem need setListItems to have run first.
	 */
	private class AppInstalledAdapter extends BaseAdapter {
		private List<AppInstalled> mApps;
		private ImageView iHolder;
		private Map<String, Drawable> mIcons;

		public AppInstalledAdapter(Context coontext) {
		}

		public int getCount() {
			return mApps.size();

		}

		public Object getItem(int position) {
			return mApps.get(position);

		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a fresh RelativeLayout row on every call rather than reusing convertView, and
		 * stores its ImageView in iHolder for the icon setters.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			RelativeLayout convertLayout = new RelativeLayout(BA.applicationContext);
			RelativeLayout.LayoutParams iconLayout = new RelativeLayout.LayoutParams(48, 48);
			RelativeLayout.LayoutParams labelLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams sdkLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams lastupdateLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			
			
				
			iHolder = new ImageView(BA.applicationContext);
			TextView tHolder = new TextView(BA.applicationContext);
			TextView sdkversionHolder = new TextView(BA.applicationContext);
			TextView lastupdateHolder = new TextView(BA.applicationContext);
			
			// ImageView
			iHolder.setId(10);
			// Ids 10 to 13 give the RIGHT_OF and BELOW rules fixed anchors within the row.
			iHolder.setLayoutParams(iconLayout);
			iconLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			
			// TextView
			tHolder.setId(11);
			tHolder.setTextSize( 16 );
			tHolder.setTypeface(null, Typeface.BOLD);
			tHolder.setPaddingRelative(8, 0, 0, 0);
			tHolder.setLayoutParams(labelLayout);
			labelLayout.addRule(RelativeLayout.RIGHT_OF, iHolder.getId());
			
			sdkversionHolder.setId(12);
			sdkversionHolder.setTextSize (14);
			sdkversionHolder.setPaddingRelative(8, 0, 0, 0);
			sdkversionHolder.setLayoutParams(sdkLayout);
			// The size text sits under the title and right of the icon, while the date text is
			// pinned to the row's bottom-right corner.
			sdkLayout.addRule(RelativeLayout.BELOW, tHolder.getId());
			sdkLayout.addRule(RelativeLayout.RIGHT_OF, iHolder.getId());
			
			lastupdateHolder.setId(13);
			lastupdateHolder.setTextSize(14);
			lastupdateHolder.setLayoutParams(lastupdateLayout);
			lastupdateLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lastupdateLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			
			// Set values
			AppInstalled info = mApps.get(position);
			tHolder.setText(info.getTitle());
			sdkversionHolder.setText(utilityWrapper.getDisplaySize(info.getInstallDir()));
			// The date text is the locale-formatted update time, then the permission text for the
			// APK file, joined by a bar.
			Date mTime = new Date(info.getLastModified());
			lastupdateHolder.setText(String.format("%1$s   |  %2$s ", mTime.toLocaleString(), 
					utilityWrapper.getFilePermissions(new File(info.getInstallDir()))));

			// Check if icon is already loaded in map
			if (mIcons != null && mIcons.get(info.getPackageName()) != null) {
				// An icon is used only when the map holds a non-null entry for this package;
				// packages whose icon lookup failed or that have no launcher get the default.
				setIconDrawable(mIcons.get(info.getPackageName()));
			} else {
				// Set default icon
				setIconResources(BA.applicationContext.getResources().getIdentifier("icon", "drawable", BA.packageName));
			}
		
			// Views are added after their rules are set; the RelativeLayout resolves RIGHT_OF and
			// BELOW through the ids when it lays out.
			convertLayout.addView(iHolder);
			convertLayout.addView(tHolder);
			convertLayout.addView(sdkversionHolder);
			convertLayout.addView(lastupdateHolder);
			return convertLayout;
		}

		/**
		 * Keeps the caller's list rather than a copy, so later removals from mApps show after
		 * notifyDataSetChanged.
		 */
		public void setListItems(List<AppInstalled> list) {
			mApps = list;

		}

		/**
		 * Called by the icon task with a map from package name to icon; until then mIcons is null
		 * and getView uses the default icon.
		 */
		public void setIcons(Map<String, Drawable> icons) {
			this.mIcons = icons;

		}

		/**
		 * A resource id of 0, as getIdentifier returns when no drawable named icon exists, leaves
		 * the ImageView empty.
		 */
		public void setIconResources(int resource) {
			if (resource > 0) {
				iHolder.setImageResource(resource);

			}
		}

		/**
		 * Acts on iHolder, the ImageView from the latest getView call, so it is only meaningful
		 * while that row is being built.
		 */
		public void setIconDrawable(Drawable drawable) {
			if (drawable != null) {
				iHolder.setImageDrawable(drawable);

			}
		}

	}

	/**
	 * Takes the list's AppInstalled records as varargs and resolves each package's launcher
	 * activity icon off the UI thread.
	 */
	private class LoadAppInstalledIcons extends AsyncTask<AppInstalled, Void, Void> {

		@Override
		protected void onPreExecute() {

		}

		protected Void doInBackground(AppInstalled... params) {
			Map<String, Drawable> icons = new HashMap<String, Drawable>();
			// Uses the wrapper's PackageManager; the local name hides the field inside this
			// method.
			PackageManager pm = ICOSApplicationsInstalledWrapper.this.pm;

			for (AppInstalled info : params) {
				Drawable icon = null;
				String packageName = info.getPackageName();
				try {

					// Only packages with a launch intent get an icon here; others, and lookups
					// that throw NameNotFoundException, store null.
					Intent launchApp = pm.getLaunchIntentForPackage(packageName);
					if (launchApp != null) {
						icon = pm.getActivityIcon(launchApp);
					}

				} catch (PackageManager.NameNotFoundException e) {
					Log.e("ERROR", "Unable to find icon for package '" + packageName + "': " + e.getMessage());
				}

				// Null entries are kept so every package has a key; getView treats null the same
				// as a missing key.
				icons.put(info.getPackageName(), icon);
			}

			// The map goes to the adapter held in mAdapter when the loop ends, which after a
			// filter change is the newest adapter.
			mAdapter.setIcons(icons);
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			// Redraws the rows so they pick up the icons now present in the adapter's map.
			mAdapter.notifyDataSetChanged();
		}

	}
}
