// Stand-in for the B4A runtime's NotificationWrapper: builds a Notification (on a notification
// channel that matches its sound/vibrate/light settings) and shows it through NotificationManager.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private Notification.Builder builder;
	private int defaults;

	/** Starts a new notification; the settings below apply to it until SetInfoNew builds it. */
	public void Initialize() {
		builder = new Notification.Builder(BA.applicationContext);
		defaults = 0;
	}

	/** Drawable resource of the app by name; the app's icon when there is none of that name. */
	public void setIcon(String name) {
		Context context = BA.applicationContext;
		int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
		builder.setSmallIcon(id != 0 ? id : context.getApplicationInfo().icon);
	}

	public void setSound(boolean sound) {
		setDefault(Notification.DEFAULT_SOUND, sound);
	}

	public void setVibrate(boolean vibrate) {
		setDefault(Notification.DEFAULT_VIBRATE, vibrate);
	}

	public void setLight(boolean light) {
		setDefault(Notification.DEFAULT_LIGHTS, light);
	}

	private void setDefault(int flag, boolean on) {
		defaults = on ? defaults | flag : defaults & ~flag;
		builder.setDefaults(defaults);
	}

	public void setOnGoingEvent(boolean ongoing) {
		builder.setOngoing(ongoing);
	}

	/** Builds the notification; a tap opens the given activity class ("" = nothing to open). */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) {
		builder.setContentTitle(title).setContentText(body);
		if (activity instanceof Class)
			builder.setContentIntent(PendingIntent.getActivity(ba.context, 0, new Intent(ba.context, (Class<?>) activity),
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		if (Build.VERSION.SDK_INT >= 26) {
			String channelId = "notification" + defaults;
			NotificationChannel channel = new NotificationChannel(channelId,
					ba.context.getApplicationInfo().loadLabel(ba.context.getPackageManager()),
					(defaults & Notification.DEFAULT_SOUND) != 0 ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
			channel.enableVibration((defaults & Notification.DEFAULT_VIBRATE) != 0);
			channel.enableLights((defaults & Notification.DEFAULT_LIGHTS) != 0);
			if ((defaults & Notification.DEFAULT_SOUND) == 0)
				channel.setSound(null, null);
			ba.context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
			builder.setChannelId(channelId);
		}
		setObject(builder.build());
	}

	public void Notify(int id) {
		BA.applicationContext.getSystemService(NotificationManager.class).notify(id, getObject());
	}
}
