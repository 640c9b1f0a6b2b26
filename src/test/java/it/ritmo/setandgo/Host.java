/*
 * Does for Robolectric tests what Android does around the app on a device: a fresh process,
 * services created and started on request, the main looper run, other packages installed and
 * alarms fired. startApp is the usual entry point. It wipes process-wide static state, builds the
 * machines launcher screen through to visible, and then runs every service the start asked for.
 * The services map is shared by class, so a service is created once per process and only started
 * again after that. newProcess empties the map.
 */
package it.ritmo.setandgo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.core.content.FileProvider;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/** The host's part, which Android does on a device: a new process, services created, alarms fired. */
public final class Host {
	private static final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

	/** Robolectric keeps static fields between tests: clear what a new process starts without. */
	public static void newProcess() throws Exception {
		// Each of these classes may keep the process's BA, current activity and first-run flags in
		// static fields; set skips any field a class lacks.
		for (String name : new String[] {"machines", "info", "starter", "service1", "service1bis", "service2", "main", "httputils2service"}) {
			Class<?> c = Class.forName("it.ritmo.setandgo." + name);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "processGlobalsRun", false);
			set(c, "isFirst", true);
			set(c, "previousOne", null);
		}
		set(statemanager.class, "_states", null);
		set(BA.class, "applicationContext", null);
		set(BA.class, "handler", null);
		((Map<?, ?>) get(BA.class, "waiting")).clear();
		set(ServiceHelper.StarterHelper.class, "starterDone", false);
		((java.util.List<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
		// the provider keeps each authority's roots, found under the files folder of an earlier test
		((Map<?, ?>) get(FileProvider.class, "sCache")).clear();
		// Without this, runStartedServices would reuse controllers from the previous process
		// instead of creating each service again.
		services.clear();
	}

	/**
	 * Reads a static field by reflection, private or not; unlike set, it throws if the field does
	 * not exist.
	 */
	private static Object get(Class<?> c, String field) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		return f.get(null);
	}

	/**
	 * Writes a static field by reflection. A missing field is ignored, so one list of field names
	 * serves classes that declare only some of them.
	 */
	private static void set(Class<?> c, String field, Object value) throws Exception {
		Field f;
		try {
			f = c.getDeclaredField(field);
		} catch (NoSuchFieldException e) {
			return;
		}
		f.setAccessible(true);
		f.set(null, value);
	}

	/** A new process that starts the launcher; returns once the screen is built. */
	public static ActivityController<machines> startApp() throws Exception {
		// State is wiped before the activity is built, so the launcher starts as it would on a
		// first launch.
		newProcess();
		// setup() drives the launcher from creation through to visible; the services it requested
		// are handled afterwards.
		ActivityController<machines> c = Robolectric.buildActivity(machines.class).setup();
		runStartedServices();
		return c;
	}

	/** Lets the main looper run what is due in the next 100 ms (the screens poll for their layout every 5 ms). */
	public static void idle() {
		// Posted work on the main looper runs only when a test idles it; 100 ms of simulated time
		// lets many 5 ms polls run.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
	}

	/** Creates (once) and starts each service that the app asked for, then lets the looper run. */
	public static void runStartedServices() throws Exception {
		// Idling first lets work posted by the caller make its startService calls before the queue
		// of started services is read.
		idle();
		Intent i;
		// Services started while another one runs are queued as well, and later passes of this
		// loop handle them until the queue is empty.
		while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<?> cls = Class.forName(i.getComponent().getClassName());
			ServiceController<? extends Service> sc = services.get(cls);
			if (sc == null) {
				sc = Robolectric.buildService(cls.asSubclass(Service.class), i).create();
				services.put(cls, sc);
			}
			// onStartCommand is called directly for every intent, including the first, right after
			// the onCreate that create() ran; flags and start id are 0.
			sc.get().onStartCommand(i, 0, 0);
			idle();
		}
	}

	/** The apps installed beside this one: two of the user's (one with a launcher screen) and a system app. */
	public static void installApps() throws Exception {
		install("com.example.notes", "Notes", 0, true);
		install("com.example.backup", "backup", 0, false);
		install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, true);
	}

	/**
	 * Registers a package with the shadow package manager. Its sourceDir points at a 3000-byte
	 * file in the cache folder, so code reading the APK's path finds a real file of that size.
	 */
	private static void install(String pkg, String label, int flags, boolean launcher) throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		p.versionName = "1.0";
		p.lastUpdateTime = System.currentTimeMillis();
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = pkg;
		p.applicationInfo.nonLocalizedLabel = label;
		p.applicationInfo.flags = flags;
		File apk = new File(ctx.getCacheDir(), pkg + ".apk");
		Files.write(apk.toPath(), new byte[3000]);
		p.applicationInfo.sourceDir = apk.getPath();
		ShadowPackageManager pm = shadowOf(ctx.getPackageManager());
		pm.installPackage(p);
		// A launcher app gets the component pkg.Main with a MAIN/LAUNCHER filter, so the package
		// manager resolves a launch activity for it.
		if (launcher) {
			ComponentName main = new ComponentName(pkg, pkg + ".Main");
			pm.addActivityIfNotPresent(main);
			IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
			f.addCategory(Intent.CATEGORY_LAUNCHER);
			pm.addIntentFilterForActivity(main, f);
		}
	}

	/** Fires the next alarm: its broadcast reaches the receiver, as the system delivers it. */
	public static boolean fireNextAlarm() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		ShadowAlarmManager am = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = am.getNextScheduledAlarm();
		// With no alarm scheduled, nothing is delivered and false is returned.
		if (alarm == null)
			return false;
		// The alarm's PendingIntent keeps the intent it was made from, and that intent's component
		// names the receiver class.
		Intent i = shadowOf(alarm.operation).getSavedIntent();
		// The receiver is built with its no-argument constructor and called directly, the way the
		// system delivers the broadcast.
		BroadcastReceiver r = (BroadcastReceiver) Class.forName(i.getComponent().getClassName()).getDeclaredConstructor().newInstance();
		r.onReceive(ctx, i);
		// Services the receiver started are then created and run, as at app start.
		runStartedServices();
		return true;
	}
}
