// Stand-in for the B4A runtime's PhoneEvents (only the screen-off event is used): raises
// <eventname>_screenoff(IntentWrapper) when the screen turns off.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
	private BroadcastReceiver receiver;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(Locale.ROOT) + "_screenoff";
		// A second Initialize replaces the first listener instead of adding another.
		if (receiver != null)
			BA.applicationContext.unregisterReceiver(receiver);
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				IntentWrapper wrapper = new IntentWrapper();
				wrapper.setObject(intent);
				ba.raiseEvent(PhoneEvents.this, event, wrapper);
			}
		};
		BA.applicationContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}
}
