/*
 * Drives service1 and service1bis under Robolectric. Each test sets an end time, starts the
 * service, then reads its foreground notification, its scheduled alarms and the media players
 * created for beeps. The DateTime keywords are instrumented so DateTime.getNow follows the paused
 * looper clock, which lets idleFor move a countdown forward. service1 starts itself again through
 * an RTC_WAKEUP alarm, while service1bis ticks on the looper every second.
 */
package it.ritmo.setandgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The countdown services: the notification, the next start, the beep. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "anywheresoftware.b4a.keywords") // DateTime.getNow follows the looper's clock
public class CountdownTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final List<ShadowMediaPlayer> beeps = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		// Every media source reports a 150 ms length and no preparation delay, so beep players can
		// be prepared at once.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(150, 0));
		// Every created player is recorded, so beeps.size() counts the beeps.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> beeps.add(shadow));
		Host.startApp();
	}

	private void start(Class<?> service) throws Exception {
		ctx.startService(new Intent(ctx, service));
		// Host.runStartedServices makes the start run before the checks.
		Host.runStartedServices();
	}

	private static String title(int id) {
		Notification n = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(id);
		return n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
	}

	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void service1ShowsTheTimeLeftAndStartsItselfAgainASecondLater() throws Exception {
		long now = DateTime.getNow();
		// 30 s ahead, so the first title reads 30s.
		service1._endtime = now + 30_000;
		start(service1.class);
		Notification n = shadowOf(ctx.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("Timer: 30s", title(1));
		assertEquals("Tap to open", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals(timer.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(1, shadowOf(service1.mostCurrent).getLastForegroundNotificationId());
		ShadowAlarmManager.ScheduledAlarm next = alarms().peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, next.getType());
		// The next start is about one second later, within a 200 ms tolerance.
		assertEquals(now + 1000, next.getTriggerAtMs(), 200);
		// Moves the clock to the alarm time, so the fired start sees 29 s left.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next.getTriggerAtMs() - DateTime.getNow()));
		assertTrue(Host.fireNextAlarm());
		assertEquals("Timer: 29s", title(1));
		// Each start schedules a new alarm further ahead.
		assertTrue(alarms().peekNextScheduledAlarm().getTriggerAtMs() > next.getTriggerAtMs());
	}

	@Test
	public void service1FormatsAboveFivePanelsSkipsOneRescheduleOnStopAndEndsAfterTheEndTime() throws Exception {
		// Panel 6 is above five, where 90 s is shown as 1m 30s.
		service1._pann_corrente = 6;
		service1._endtime = DateTime.getNow() + 90_000;
		// With the stop request set, this start schedules nothing and clears the flag.
		timer._stop_service1 = true;
		start(service1.class);
		assertNull(alarms().peekNextScheduledAlarm());
		assertFalse(timer._stop_service1);
		start(service1.class);
		assertEquals("Timer: 1m 30s", title(1));
		// Fires the alarm from the previous start. getNextScheduledAlarm below also removes the
		// alarm that start scheduled.
		assertTrue(Host.fireNextAlarm());
		assertNotNull(alarms().getNextScheduledAlarm());
		// An end time in the past gives no new alarm and, as checked below, no beep in the whole
		// test.
		service1._endtime = DateTime.getNow() - 2000;
		start(service1.class);
		assertNull(alarms().peekNextScheduledAlarm());
		assertTrue(beeps.isEmpty());
	}

	@Test
	public void service1BeepsAtFullVolumeInTheLastTenSeconds() throws Exception {
		AudioManager audio = ctx.getSystemService(AudioManager.class);
		// Stream 3 is the music stream. Starting at volume 1 shows whether the service raises it.
		audio.setStreamVolume(3, 1, 0);
		// 11 s left is outside the last ten seconds, so there is no beep and the volume stays
		// unchanged.
		service1._endtime = DateTime.getNow() + 11_000;
		start(service1.class);
		assertTrue(beeps.isEmpty());
		assertEquals(1, audio.getStreamVolume(3));
		// 10 s left is inside the last ten seconds: one beep, and the music stream goes to its
		// maximum.
		service1._endtime = DateTime.getNow() + 10_000;
		start(service1.class);
		assertEquals(1, beeps.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, beeps.get(0).getState());
		assertEquals(audio.getStreamMaxVolume(3), audio.getStreamVolume(3));
	}

	@Test
	public void service1RestartsASecondAfterScreenOffAndLeavesTheForegroundOnDestroy() throws Exception {
		service1._endtime = DateTime.getNow() - 2000;
		start(service1.class);
		assertNull(alarms().peekNextScheduledAlarm());
		// Screen off makes the service schedule a start one second ahead, even though the
		// countdown has ended.
		ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		Host.idle();
		assertEquals(DateTime.getNow() + 1000, alarms().peekNextScheduledAlarm().getTriggerAtMs(), 200);
		service1 s = service1.mostCurrent;
		// onDestroy must leave the foreground state.
		s.onDestroy();
		assertTrue(shadowOf(s).isForegroundStopped());
	}

	@Test
	public void service1bisRefreshesOnTheFirstAndEverySixtiethTickThenEveryTickInTheLastTwenty() throws Exception {
		service1bis._targettime = DateTime.getNow() + 85_000;
		start(service1bis.class);
		assertEquals(3, shadowOf(service1bis.mostCurrent).getLastForegroundNotificationId());
		// 87 readings: the start plus 86 one-second ticks, enough to go from 85 s down to 0 s.
		String[] shown = new String[87];
		shown[0] = title(3);
		for (int tick = 1; tick < shown.length; tick++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			shown[tick] = title(3);
		}
		// The title is refreshed at tick 0 and tick 60 (85s, then 25s) and keeps its value in
		// between. From tick 65, with 20 s left, it changes every tick down to 0s at tick 86.
		assertEquals("Timer: 85s", shown[0]);
		assertEquals("Timer: 85s", shown[59]);
		assertEquals("Timer: 25s", shown[60]);
		assertEquals("Timer: 25s", shown[64]);
		assertEquals("Timer: 20s", shown[65]);
		assertEquals("Timer: 19s", shown[66]);
		assertEquals("Timer: 0s", shown[86]);
		// The 11 beeps match the ticks from 10 s left down to 0 s.
		assertEquals(11, beeps.size());
		service1bis s = service1bis.mostCurrent;
		s.onDestroy();
		assertTrue(shadowOf(s).isForegroundStopped());
		// Five more seconds after onDestroy bring no further beep, so the ticking has stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(11, beeps.size());
	}
}
