// Stand-in for the B4A runtime: the service helper (foreground state) and the starter protocol
// that has the starter service created before any other component runs its code.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;
	private int foregroundId;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	/** Once per process; the notifications make their own channels, so there is nothing to set up. */
	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		foregroundId = id;
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		if (id == foregroundId) {
			foregroundId = 0;
			service.stopForeground(true);
		}
	}

	/** Leaves the foreground that the service was put in without its own StartForeground. */
	public void StopAutomaticForeground() {
		if (foregroundId == 0)
			service.stopForeground(true);
	}

	public static class StarterHelper {
		private static boolean starterDone;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		private static void startStarter(Context context) {
			try {
				context.startService(new Intent(context, Class.forName(BA.packageName + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}

		/** False while the starter has not run: service_create then comes with the first start. */
		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			if (!starterDone && !isStarter)
				startStarter(processBA.context);
			return starterDone || isStarter;
		}

		/** Runs the start now when the starter has run; else false, and the caller queues it. */
		public static boolean onStartCommand(BA processBA, Runnable start) {
			if (!starterDone)
				return false;
			start.run();
			return true;
		}

		/** True when the activity may go on now; else it goes on once the starter has run. */
		public static boolean startFromActivity(Activity activity, BA processBA, final Runnable waitForLayout, boolean isService) {
			if (starterDone)
				return true;
			addWaitForLayout(new Runnable() {
				public void run() {
					BA.handler.postDelayed(waitForLayout, 5);
					removeWaitForLayout();
				}
			});
			startStarter(activity);
			return false;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
			if (starterDone && waiting.size() == 1)
				r.run();
		}

		/** Called by a queued runnable when it is done: the next one runs. */
		public static void removeWaitForLayout() {
			if (!waiting.isEmpty())
				waiting.remove(0);
			if (!waiting.isEmpty())
				waiting.get(0).run();
		}

		/** End of the starter's create: the queued work runs, one after the other. */
		public static void runWaitForLayouts() {
			starterDone = true;
			if (!waiting.isEmpty())
				waiting.get(0).run();
		}

		/** The intent that started the service, as the receiver handed it on. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}

		/**
		 * isStarter and baClass are ignored, and the service is always started with plain
		 * startService. The B4A helper can instead start it as a foreground service (its automatic
		 * foreground mode, which StopAutomaticForeground then leaves).
		 */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean isStarter, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
