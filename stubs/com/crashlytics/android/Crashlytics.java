// Plain stand-in for the crash-report SDK that crashlytics.java loads by name: it keeps the log
// lines and keys it is given, and sends nothing anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.HashMap;

public class Crashlytics extends Kit {
	public final ArrayList<String> logs = new ArrayList<String>();
	public final HashMap<String, String> keys = new HashMap<String, String>();

	/**
	 * log and setString are instance methods here that only store the text; in the Crashlytics SDK
	 * both are static and send it with crash reports.
	 */
	public void log(String message) {
		logs.add(message);
	}

	public void setString(String key, String value) {
		keys.put(key, value);
	}
}
