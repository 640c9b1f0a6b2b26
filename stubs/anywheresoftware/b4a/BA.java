// Stand-in for the B4A runtime: the per-module dispatcher that finds a module's subs by name and
// raises them as events, plus the conversions that the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static String packageName;
	public static Handler handler;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public Context context;
	public Activity activity;
	public Service service;
	public BA processBA;
	public BALayout vg;
	public Object eventsTarget;
	public String className;
	public HashMap<String, Method> htSubs;
	public final SharedProcessBA sharedProcessBA;
	private boolean activityPaused;
	private Exception lastException;
	/** Resumable subs waiting for an event, by lower-cased event name: {sender, sub, its BA}. */
	private static final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<String, ArrayList<Object[]>>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	/** Process BA (layout and parent null) or activity BA (the activity, its layout, the process BA). */
	public BA(Context context, BALayout vg, BA processBA, String notUsedPackage, String className) {
		this.context = context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (context instanceof Activity)
			activity = (Activity) context;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (processBA != null)
			htSubs = processBA.htSubs;
		setGlobals(context);
	}

	/** Class-module BA: its events go to the instance's subs. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA == null ? parent : parent.processBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
		this.sharedProcessBA = processBA.sharedProcessBA;
	}

	private static void setGlobals(Context context) {
		if (applicationContext == null) {
			applicationContext = (Application) context.getApplicationContext();
			packageName = applicationContext.getPackageName();
		}
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}

	/** Fills htSubs with the class's subs: method "_name" under the key "name". */
	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		activityPaused = paused;
	}

	private BA process() {
		return processBA == null ? this : processBA;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Resumes a sub waiting for the event, else calls the module's sub of that name (null when there is none). */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
		String key = event.toLowerCase(cul);
		if (resumeWaiting(sender, key, params))
			return null;
		if (process().activityPaused && !allowDuringPause && activity != null)
			return null;
		Method m = htSubs == null ? null : htSubs.get(key);
		if (m == null) {
			if (throwErrorIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(eventsTarget, params == null ? new Object[m.getParameterTypes().length] : params);
		} catch (InvocationTargetException e) {
			throw toRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static RuntimeException toRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
		return null;
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissing, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	/** Calls a hook sub of that name when the module has one; true when it handled the call. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
	}

	/**
	 * This stub only logs the result, whereas B4A passes it to the callback that was registered
	 * for requestCode when the activity was started for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		LogInfo("onActivityResult: " + requestCode + " " + resultCode);
	}

	public void setLastException(Exception e) {
		process().lastException = e;
	}

	public Exception getLastException() {
		return process().lastException;
	}

	/** Called by Common.WaitFor: the sub resumes when sender (or anyone, for a null sender) raises the event. */
	public void waitFor(String event, ResumableSub rs, Object sender) {
		if (sender instanceof ObjectWrapper)
			sender = ((ObjectWrapper<?>) sender).getObject();
		String key = event.toLowerCase(cul);
		ArrayList<Object[]> list = waiting.get(key);
		if (list == null)
			waiting.put(key, list = new ArrayList<Object[]>());
		list.add(new Object[] {sender, rs, this});
	}

	/** Resumes the first sub waiting for this event from this sender; false when none waits. */
	public static boolean resumeWaiting(Object sender, String key, Object[] params) {
		ArrayList<Object[]> list = waiting.get(key);
		if (list == null)
			return false;
		for (int i = 0; i < list.size(); i++) {
			Object[] w = list.get(i);
			if (w[0] == null || w[0] == sender) {
				list.remove(i);
				try {
					((ResumableSub) w[1]).resume((BA) w[2], params);
				} catch (Exception e) {
					throw toRuntime(e);
				}
				return true;
			}
		}
		return false;
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		for (T t : cls.getEnumConstants()) {
			if (t.name().equals(name))
				return t;
		}
		return null;
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(cul)).format(value);
	}

	public static String NumberToString(float value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Float.toString(value);
	}

	/** Whole numbers (ints and longs pick this one) print exactly, e.g. resource ids. */
	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return o == null ? "" : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	/** Index of the first value equal to o, -1 when none is. */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (o instanceof Number && v instanceof Number ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : o.equals(v))
				return i;
		}
		return -1;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface Version {
		float value();
	}
}
