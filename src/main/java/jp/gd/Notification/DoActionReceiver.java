/*
 * Handles alarm broadcasts that carry notification extras. It shows a notification that opens the
 * Unity player activity and, for repeating entries, schedules the next broadcast itself. The
 * extras are read first and the notification is built and posted under the fixed ID 0. After that,
 * the request code decides which pending broadcast is cancelled or replaced. The extras keys and
 * the requestCode match those written by NotificationPlugin.Post and RepeatPost, and by this
 * receiver when it reschedules.
 */
package jp.gd.Notification;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

public class DoActionReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive( Context context, Intent intent )
	{
		if (null == context || null == intent) return;

		// 通知を受け取り、通知を開始する。
		Bundle extras = intent.getExtras();
		if(extras == null) return;

		String infoText = extras.getString("infoText");
		String tickerText = extras.getString("tickerText");
		String packageName = extras.getString("packageName");
		String soundPath = extras.getString("soundPath");

		Resources resources = context.getResources();
		int requestCode = extras.getInt("requestCode");
		boolean repeat = extras.getBoolean("repeatEnable");
		int interval = extras.getInt("interval");

		Calendar cal;
		// A missing infoText stops everything here, so no notification is shown and no later alarm
		// is scheduled or cancelled.
		if(infoText == null) return;

		// 通知の開封時に戻ってくるActivityを指定する。
		Intent UnityIntent = new Intent();
		UnityIntent.setClassName(context.getApplicationContext(), "com.unity3d.player.UnityPlayerActivity");
		// SINGLE_TOP reuses a running activity instance at the top of the stack. The forwarded
		// extras let that activity see which notification was opened.
		UnityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		UnityIntent.putExtras(extras);
		UnityIntent.setAction("activity");

		// The request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, so its extras always hold those of the latest broadcast.
		PendingIntent contentIntent = PendingIntent.getActivity(
			context,
			0,
			UnityIntent,
			PendingIntent.FLAG_UPDATE_CURRENT);

		String title = "";
		// The title stays empty unless both resources and packageName are present; otherwise the
		// app_name string of that package is used.
		if(resources != null && packageName != null)
			title = context.getString(resources.getIdentifier("app_name", "string", packageName));

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext());
		builder.setContentIntent(contentIntent);	// カスタマイズしたIntent
		builder.setTicker(tickerText);							// 通知到着時にステータスバーへ一時的に表示される文字列
		if(resources != null && packageName != null) {
			builder.setSmallIcon(resources.getIdentifier("notify", "drawable", packageName));
			builder.setLargeIcon(BitmapFactory.decodeResource(resources, resources.getIdentifier("app_icon", "drawable", packageName)));

		}
		builder.setContentTitle(title);				// とりあえずアプリ名
		builder.setContentText(infoText);										// 通知メッセージ
		builder.setWhen(System.currentTimeMillis());									//通知時刻を表示
		// The value "Default" uses the platform sound. Any other value is taken as the name of a
		// raw resource and turned into an android.resource URI that holds its resource id.
		if(soundPath.equals("Default")) {
			builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);					// 通知時にライトやバイブ、音などで通知
		}
		else {
			// バイブとライトはデフォルトを使う
			builder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
			// 効果音ファイルを指定する
			builder.setSound(Uri.parse("android.resource://" + packageName + "/" + resources.getIdentifier(soundPath, "raw", packageName)));
		}
		builder.setAutoCancel(true);													// クリック時、自動的に通知のキャンセル処理を入れる

		Notification notification = builder.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// With the fixed ID 0, each new notification replaces the one shown before.
		manager.notify(0, notification);

		// Below API 19 a repeating entry takes neither branch, because the platform alarm from
		// setRepeating fires again by itself.
		if(Build.VERSION.SDK_INT >= 19 && repeat)
		{
			// 以前登録したものと同じID送信予約を取り消し
			Intent savedIntent = new Intent (context, DoActionReceiver.class);
			// FLAG_NO_CREATE returns null when no broadcast is pending for this request code.
			// Intent matching ignores extras, so this bare intent finds the one that holds them.
			PendingIntent pending = PendingIntent.getBroadcast (context, requestCode, savedIntent, PendingIntent.FLAG_NO_CREATE);
			if (pending != null) {
				AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
				if (am != null) {
					am.cancel(pending);
					pending.cancel();
				}
			}

			// 今の時間を取得
			cal = Calendar.getInstance();
			// The period is measured as the calendar difference from now. For example, code 3
			// gives 3600000 ms. Codes 0 and 1 vary with month and year length, and any code
			// outside 0 to 4 adds nothing, which leaves 0.
			long startTime = cal.getTimeInMillis();

			// 設定された間隔に応じて、加算する
			switch(interval)
			{
			case 0:		// 1年
				cal.add(Calendar.YEAR, 1);
				break;
			case 1:		// 1ヶ月
				cal.add(Calendar.MONTH, 1);
				break;
			case 2:		// 1日
				cal.add(Calendar.DATE, 1);
				break;
			case 3:		// 1時間
				cal.add(Calendar.HOUR, 1);
				break;
			case 4:		// 1分
				cal.add(Calendar.MINUTE, 1);
				break;
			}

			long resultTime = cal.getTimeInMillis() - startTime;

			Log.d("", "DEBUG_MODE(resultMillis):" + resultTime);

			// 設定した時間を足してアラームマネージャに登録
			cal = Calendar.getInstance();
			// The next alarm time is the current time plus the measured period.
			cal.setTimeInMillis(System.currentTimeMillis() + resultTime);

			Intent repeatIntent = new Intent(context, DoActionReceiver.class);
			repeatIntent.putExtra("infoText", infoText);
			repeatIntent.putExtra("tickerText", tickerText);
			repeatIntent.putExtra("soundPath", soundPath);
			repeatIntent.putExtra("requestCode", requestCode);
			repeatIntent.putExtra("repeatEnable", repeat);
			// The package name comes from the context rather than from the received extras.
			repeatIntent.putExtra("packageName", context.getPackageName());

			repeatIntent.putExtra("interval", interval);
			PendingIntent repeatSender = PendingIntent.getBroadcast (
				context,
				requestCode,
				repeatIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);// 既に登録されている場合は、更新する

			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// setExact fires only once, so each delivery must schedule the next one, and the chain
			// continues for as long as repeatEnable stays true.
			am.setExact(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), repeatSender);
		}
		else if(!repeat)
		{
			// リピートが中止されたら、通知を削除
			// 以前登録したものと同じID送信予約を取り消し
			Intent savedIntent = new Intent (context, DoActionReceiver.class);
			// A non-repeating broadcast that has fired drops its pending intent, so that
			// NotificationPlugin.Exists then returns false for this code.
			PendingIntent pending = PendingIntent.getBroadcast (context, requestCode, savedIntent, PendingIntent.FLAG_NO_CREATE);
			if (pending != null) {
				AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
				if (am != null) {
					am.cancel(pending);
					pending.cancel();
				}
			}
		}
	}
}
