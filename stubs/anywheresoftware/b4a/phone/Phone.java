// Stand-in for the B4A runtime's Phone (with PhoneIntents and PhoneWakeState): volume, SDK level,
// browser intent and keeping the screen on.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {
	private static AudioManager audio() {
		return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
	}

	/** stream: an AudioManager.STREAM_* value. */
	public int GetMaxVolume(int stream) {
		return audio().getStreamMaxVolume(stream);
	}

	public void SetVolume(int stream, int volume, boolean showUI) {
		audio().setStreamVolume(stream, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneIntents {
		public static Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		/** Keeps the screen on (bright or dimmed) until ReleaseKeepAlive. */
		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean bright) {
			ReleaseKeepAlive();
			PowerManager power = (PowerManager) ba.context.getSystemService(Context.POWER_SERVICE);
			wakeLock = power.newWakeLock(bright ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK,
					ba.context.getPackageName() + ":keepalive");
			wakeLock.acquire();
		}

		public static void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
			wakeLock = null;
		}
	}
}
