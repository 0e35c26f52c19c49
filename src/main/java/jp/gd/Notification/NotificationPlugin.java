/*
 * Static entry points, called from Unity, that schedule notification broadcasts to
 * DoActionReceiver through AlarmManager. Setup must run first, because every other method uses the
 * stored activity and alarm manager. Post and RepeatPost create a broadcast keyed by requestCode.
 * Exists and Cancel look that same key up again, and CancelToPlaying clears notifications that are
 * already shown.
 */
package jp.gd.Notification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

public class NotificationPlugin extends Activity
{
	/**
	 * Both fields stay null until Setup is called.
	 */
	private static AlarmManager f_alarmManager;
	private static Activity f_activity;

	public static void Setup(Activity activity)
	{
		f_activity = activity;
		f_alarmManager = (AlarmManager) f_activity.getSystemService(Context.ALARM_SERVICE);
	}

	public static void Post(int requestCode, String infoText, long delay, String soundPath)
	{
		// 現在時刻＋指定した時間を足してアラームマネージャに登録
		Calendar cal = Calendar.getInstance();
		// The delay is in milliseconds from now.
		cal.setTimeInMillis(System.currentTimeMillis() + delay);

		Intent intent = new Intent(f_activity, DoActionReceiver.class);
		intent.putExtra("infoText", infoText);
		intent.putExtra("tickerText", infoText);
		intent.putExtra("soundPath", soundPath);
		intent.putExtra("requestCode", requestCode);
		// The repeatEnable false flag makes DoActionReceiver cancel the pending broadcast once it
		// has shown the notification.
		intent.putExtra("repeatEnable", false);
		intent.putExtra("packageName", f_activity.getPackageName());
		intent.putExtra("interval", 0);

		// Posting again with the same requestCode replaces the earlier alarm, because AlarmManager
		// replaces alarms whose PendingIntent matches.
		PendingIntent sender = PendingIntent.getBroadcast (
			f_activity,
			requestCode,  							// Unityが個々の通知を識別するID
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT);	// 既に登録されている場合は、更新する

		// Android 4.4未満
		if(Build.VERSION.SDK_INT < 19)
		{
			f_alarmManager.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
		}
		// Android 4.4以上
		else
		{
			// From API 19, set may be delivered late, so setExact keeps the requested time.
			f_alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
		}
	}

	/**
	 * From API 19 only the first alarm is set here, and DoActionReceiver schedules each next one
	 * from the interval code. Below 19, the period that the interval code gives is the repeat period.
	 */
	public static void RepeatPost(int requestCode, String infoText, int interval, long delay, String soundPath)
	{
		// 現在時刻を取得
		Calendar cal = Calendar.getInstance();

		cal.setTimeInMillis(System.currentTimeMillis() + delay);

		Intent intent = new Intent(f_activity, DoActionReceiver.class);
		intent.putExtra("infoText", infoText);
		intent.putExtra("tickerText", infoText);
		intent.putExtra("soundPath", soundPath);
		intent.putExtra("requestCode", requestCode);
		intent.putExtra("repeatEnable", true);
		intent.putExtra("packageName", f_activity.getPackageName());

		intent.putExtra("interval", interval);
		PendingIntent sender = PendingIntent.getBroadcast (
			f_activity,
			requestCode,  							// Unityが個々の通知を識別するID
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT);	// 既に登録されている場合は、更新する

		// Android 4.4未満
		if(Build.VERSION.SDK_INT < 19)
		{
			// The platform repeats by a period in ms: the interval code (0 year, 1 month, 2 day, 3 hour,
			// 4 minute) gives it from the first time, as DoActionReceiver does from API 19.
			int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DATE, Calendar.HOUR, Calendar.MINUTE};
			Calendar next = (Calendar) cal.clone();
			// For example, interval 3 moves next one hour ahead, which gives a period of 3600000
			// ms. A code outside 0 to 4 leaves next equal to cal, so the period is 0.
			if(interval >= 0 && interval < fields.length) next.add(fields[interval], 1);
			f_alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), next.getTimeInMillis() - cal.getTimeInMillis(), sender);
		}
		// Android 4.4以上
		else
		{
			f_alarmManager.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
		}
	}

	// pendingintentの存在が確認
	public static boolean Exists(int requestCode)
	{
		Intent savedIntent = new Intent (f_activity, DoActionReceiver.class);
		// Only the component and request code are matched, not the extras, so any broadcast
		// scheduled under this code counts.
		PendingIntent pending = PendingIntent.getBroadcast (f_activity, requestCode, savedIntent, PendingIntent.FLAG_NO_CREATE);
		return pending != null;
	}

	// 送信予約取り消し
	public static void Cancel(int requestCode)
	{
		// 以前登録したものと同じID送信予約を取り消し
		Intent savedIntent = new Intent (f_activity, DoActionReceiver.class);
		PendingIntent pending = PendingIntent.getBroadcast (f_activity, requestCode, savedIntent, PendingIntent.FLAG_NO_CREATE);
		if (pending != null) {
			f_alarmManager.cancel(pending);
			// Cancelling the PendingIntent as well is needed so that later FLAG_NO_CREATE lookups
			// in Exists return null.
			pending.cancel();
		}
	}

	// すでに表示された通知のキャンセル
	public static void CancelToPlaying()
	{
		// cancelAll removes every shown notification of the app; scheduled alarms are left as they
		// are.
		NotificationManager manager = (NotificationManager) f_activity.getSystemService(NOTIFICATION_SERVICE);
		if(manager != null)
			manager.cancelAll();
	}
}
