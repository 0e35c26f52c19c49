/*
 * Tests NotificationPlugin's scheduling against Robolectric's alarm and notification shadows. Post
 * and RepeatPost set an alarm, firing that alarm shows a notification, and Exists, Cancel and
 * CancelToPlaying are checked against the resulting state. Each test starts from a fresh activity
 * handed to NotificationPlugin.Setup.
 */
package jp.gd.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotificationPluginTest
{
	private UnityPlayerActivity activity;
	private ShadowAlarmManager alarms;
	private NotificationManager notifications;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		NotificationPlugin.Setup(activity);
		alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private Notification fireNextAlarm()
	{
		// Fires the earliest scheduled alarm and idles the main looper so the work it triggers
		// runs before the lookup.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		// Only id 0 is read, so these tests expect each shown notification under id 0, whatever
		// request code was posted.
		return shadowOf(notifications).getNotification(0);
	}

	@Test
	public void postShowsTheNotificationAtItsTimeAndItsTapReopensUnity()
	{
		long before = System.currentTimeMillis();
		NotificationPlugin.Post(7, "Stamina is full", 60000, "Default");
		// The alarm is due no earlier than the post time plus the 60000 ms delay; a later time is
		// allowed because time passes between the two readings.
		assertTrue(alarms.peekNextScheduledAlarm().triggerAtTime >= before + 60000);

		Notification shown = fireNextAlarm();
		assertEquals("BS", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Stamina is full", shown.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Stamina is full", shown.tickerText);
		assertEquals(activity.getResources().getIdentifier("notify", "drawable", activity.getPackageName()),
			shown.getSmallIcon().getResId());
		// The sound name "Default" turns on the platform default sound bit.
		assertTrue((shown.defaults & Notification.DEFAULT_SOUND) != 0);

		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(UnityPlayerActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals("Stamina is full", tap.getStringExtra("infoText"));
		assertEquals(7, tap.getIntExtra("requestCode", -1));
		// A fired one-shot notification is no longer scheduled.
		assertFalse(NotificationPlugin.Exists(7));
	}

	@Test
	public void aSoundOtherThanDefaultIsARawResource()
	{
		NotificationPlugin.Post(1, "Boss appeared", 0, "fanfare");
		Notification shown = fireNextAlarm();
		// Any other sound name becomes an android.resource URI instead, and the default sound bit
		// stays off.
		assertTrue(shown.sound.toString().startsWith("android.resource://com.Cytatra.BS/"));
		assertEquals(0, shown.defaults & Notification.DEFAULT_SOUND);
	}

	@Test
	public void repeatPostShowsEachFiringAndSchedulesTheNextByTheInterval()
	{
		NotificationPlugin.RepeatPost(3, "Daily bonus", 3, 1000, "Default");
		for (int i = 0; i < 2; i++) {
			// Clearing the shown notifications first makes the id 0 lookup return this round's
			// notification, not the previous one.
			notifications.cancelAll();
			long firedAt = System.currentTimeMillis();
			assertEquals("Daily bonus", fireNextAlarm().extras.getString(Notification.EXTRA_TEXT));
			long next = alarms.peekNextScheduledAlarm().triggerAtTime - firedAt;
			// Interval code 3 gives one hour, 3600000 ms, after the firing, and the 10 s upper
			// bound leaves room for test run time; the alarm stays scheduled after each firing.
			assertTrue(next >= 3600000 && next < 3610000);
			assertTrue(NotificationPlugin.Exists(3));
		}
	}

	@Test
	public void belowApi19ThePlatformRepeatsByThePeriodOfTheIntervalCode()
	{
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is faked as 18 only around the call and restored in finally, so later tests see
		// the real level.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 18);
		try {
			NotificationPlugin.RepeatPost(4, "Hourly", 3, 1000, "Default");
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		// At this level the scheduled alarm itself carries the hour interval, which matches
		// interval code 3 in the test above.
		assertEquals(AlarmManager.INTERVAL_HOUR, alarms.peekNextScheduledAlarm().interval);
	}

	@Test
	public void existsUntilCancelled()
	{
		assertFalse(NotificationPlugin.Exists(5));
		NotificationPlugin.Post(5, "Later", 60000, "Default");
		assertTrue(NotificationPlugin.Exists(5));
		NotificationPlugin.Cancel(5);
		assertFalse(NotificationPlugin.Exists(5));
		// Cancel removes the alarm as well as making Exists false.
		assertNull(alarms.peekNextScheduledAlarm());
	}

	@Test
	public void cancelToPlayingClearsShownNotifications()
	{
		NotificationPlugin.Post(2, "Now", 0, "Default");
		fireNextAlarm();
		assertEquals(1, shadowOf(notifications).size());
		NotificationPlugin.CancelToPlaying();
		assertEquals(0, shadowOf(notifications).size());
	}
}
