/*
 * Activity class whose statics hold the shared beep player, the beep's asset name and the stop
 * flag that the countdown services check. _process_globals creates the player and clears the stop
 * request.
 */
package it.ritmo.setandgo;

import android.app.Activity;

import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/**
 * Opened by a tap on the countdown notifications of service1 and service1bis. Holds their beep and
 * their stop request.
 */
public class timer extends Activity {
public static MediaPlayerWrapper _beepplayer = null;
/**
 * Asset file of the beep played in the last seconds of a countdown.
 */
public static String _beep_sound = "";
/**
 * Stop request for the countdown services; they clear it after every tick.
 */
public static boolean _stop_service1 = false;
public static Class<?> getObject() {
		return timer.class;
	}
public static String  _process_globals() throws Exception{
_beepplayer = new MediaPlayerWrapper();
_beep_sound = "beep.wav";
_stop_service1 = false;
return "";
}
}
