// Stand-in for the B4A runtime: the keywords (static helpers) that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

import java.lang.reflect.Method;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final DateTime DateTime = new DateTime();
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	private static final Random random = new Random();

	public static class LayoutValues {
		public float Scale;
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static int DipToCurrent(int dip) {
		return Math.round(dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return Math.round(percent / 100 * (ba.vg != null ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return Math.round(percent / 100 * (ba.vg != null ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels));
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		// Only Scale is filled in this stub; B4A's LayoutValues also carries the screen's Width
		// and Height, which stay unset here.
		LayoutValues lv = new LayoutValues();
		lv.Scale = Density;
		return lv;
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and color are ignored in this stub, which only writes the message to Logcat under
		// the B4A tag, unlike B4A, where LogColor shows the message in the given colour in its
		// logs.
		Log.i("B4A", message);
	}

	/** True when the text parses as a number. */
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	/** Random whole number from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		return nf.format(number);
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.Initialize();
		for (Object o : items)
			l.Add(o);
		return l;
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		BitmapWrapper bw = new BitmapWrapper();
		bw.Initialize(dir, fileName);
		return bw;
	}

	public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		BitmapWrapper bw = new BitmapWrapper();
		bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return bw;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The activity on screen, else the BA's own context. */
	private static Context foreground(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return activityBA != null ? activityBA.activity : ba.context;
	}

	/** Non-blocking dialog; the pressed button (-1 positive, -2 negative, -3 neutral) is raised as msgbox_result. */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			BitmapWrapper icon, final BA ba, boolean cancelable) {
		// This stub returns nothing, unlike B4A's Msgbox2Async, which returns the dialog so that
		// Wait For can use it as the sender filter for msgbox_result.
		final AlertDialog.Builder b = new AlertDialog.Builder(foreground(ba));
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEventFromUI(dialog, "msgbox_result", which);
			}
		};
		b.setMessage(message).setTitle(title).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon.getObject() != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
		b.show();
	}

	/**
	 * This stub does nothing, unlike B4A, where ProgressDialogHide closes the dialog opened by
	 * ProgressDialogShow.
	 */
	public static void ProgressDialogHide() {
	}

	/** Runs the messages already due on the main thread's queue, then returns. */
	public static void DoEvents() {
		if (Looper.myLooper() != Looper.getMainLooper())
			return;
		while (!Looper.getMainLooper().getQueue().isIdle())
			runOneMessage();
	}

	/** Takes the next message of the main queue (waiting for one if there is none) and handles it. */
	public static void runOneMessage() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			Message msg = (Message) next.invoke(Looper.getMainLooper().getQueue());
			msg.getTarget().dispatchMessage(msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static Class<?> component(BA ba, Object target) throws ClassNotFoundException {
		if (target instanceof Class)
			return (Class<?>) target;
		String name = (String) target;
		return Class.forName(name.length() == 0 ? ba.className : BA.packageName + "." + name.toLowerCase(BA.cul));
	}

	/** target: an Intent, an activity class or a module name. */
	public static void StartActivity(BA ba, Object target) throws ClassNotFoundException {
		Context c = foreground(ba);
		Intent i = target instanceof Intent ? (Intent) target : new Intent(c, component(ba, target));
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Starts the service at the given time, through an alarm to its receiver; "" is the calling service. */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = component(ba, service);
		Class<?> receiver = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
		PendingIntent pi = PendingIntent.getBroadcast(ba.context, 1, new Intent(ba.context, receiver),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	public static void StopService(BA ba, Object service) throws ClassNotFoundException {
		ba.context.stopService(new Intent(ba.context, component(ba, service)));
	}

	/** Suspends the resumable sub until sender raises the event. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		ba.waitFor(event, rs, sender);
	}

	/** Ends a resumable sub: its caller, waiting for "complete", gets the value on the next message. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				BA.resumeWaiting(rs, "complete", new Object[] {value});
			}
		});
	}
}
