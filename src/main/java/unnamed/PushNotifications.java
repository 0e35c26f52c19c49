/*
 * Handles push notifications in both directions. Outward, it asks the push service for a token and
 * posts it to the game server, and it sends block, accept, status and send requests through
 * SakashoRequest with the caller's ApiCallback. Inward, SakashoPushReceiver passes the service's
 * broadcasts to onReceive: a push that arrives in the foreground goes only to the listener, and
 * any other push is shown as a notification and then given to the listener. Tapping that
 * notification opens the launch activity with the push attached, and onNewIntent hands it back.
 * The steps share the listener and the channel id saved in shared preferences.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Arrays;

import jp.obtarel.sakasho.api.SakashoPushNotificationPayload;
import jp.obtarel.sakasho.core.SakashoSystem;
import jp.obtarel.sakasho.core.network.SakashoRequest;

/**
 * プッシュ通知: registration and receipt through the push service's C2DM/GCM intents, and the
 * game server's push requests.
 */
public class PushNotifications {
    private static final String TAG = "SakashoPush";
    private static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    /** The extra of a notification's tap intent that carries the push it showed. */
    private static final String PUSH = "sakasho_push";
    /**
     * The shared-preferences file name; it has the same text as PUSH but serves a separate use.
     */
    private static final String PREFERENCES = "sakasho_push";
    /**
     * createNotificationChannel saves the id under this key, and show reads it back.
     */
    private static final String CHANNEL_ID = "channel_id";

    /**
     * Null until setListener runs; every use checks for null, so a background push is still shown
     * but reaches no listener.
     */
    private static PushListenerWrapper listener;

    private PushNotifications() {
    }

    public static void setListener(final PushListenerWrapper aListener) {
        listener = aListener;
    }

    /** A tap intent of a push's notification reaches the listener's onNewIntent. */
    public static void onNewIntent(final Intent intent) {
        // Intents without this extra, such as an ordinary launch, are ignored.
        final Bundle push = intent.getBundleExtra(PUSH);
        if (push != null && listener != null) {
            listener.onNewIntent(payload(push));
        }
    }

    public static void blockPushNotifications(final ApiCallback callback) {
        // No values are passed, so the JSON body is an empty object.
        SakashoRequest.post("/v1/block_push_notifications", callback);
    }

    public static void acceptPushNotifications(final ApiCallback callback) {
        SakashoRequest.post("/v1/accept_push_notifications", callback);
    }

    public static void getPushNotificationStatus(final ApiCallback callback) {
        // A GET with no query pairs, so the path is sent as it is.
        SakashoRequest.get("/v1/push_notification_status", callback);
    }

    public static void sendPushNotification(final int[] userIds, final String message, final int timeToLive,
            final String iOSCategory, final int iOSBadgeNumber, final String iOSSoundPath,
            final String androidMessageTitle, final String androidCollapseKey, final String androidLargeIconName,
            final String androidLargeIconUrl, final String androidSmallIconName, final String extras,
            final ApiCallback callback) {
        // Only this variant adds targets: the int[] becomes a JSON array under "user_ids", ahead
        // of the push's values.
        send("/v1/send_push_notification", new Object[] {"user_ids", userIds}, message, timeToLive, iOSCategory,
                iOSBadgeNumber, iOSSoundPath, androidMessageTitle, androidCollapseKey, androidLargeIconName,
                androidLargeIconUrl, androidSmallIconName, extras, callback);
    }

    public static void sendPushNotificationToFriends(final String message, final int timeToLive,
            final String iOSCategory, final int iOSBadgeNumber, final String iOSSoundPath,
            final String androidMessageTitle, final String androidCollapseKey, final String androidLargeIconName,
            final String androidLargeIconUrl, final String androidSmallIconName, final String extras,
            final ApiCallback callback) {
        send("/v1/send_push_notification_to_friends", new Object[0], message, timeToLive, iOSCategory,
                iOSBadgeNumber, iOSSoundPath, androidMessageTitle, androidCollapseKey, androidLargeIconName,
                androidLargeIconUrl, androidSmallIconName, extras, callback);
    }

    public static void sendPushNotificationToAllUsers(final String message, final int timeToLive,
            final String iOSCategory, final int iOSBadgeNumber, final String iOSSoundPath,
            final String androidMessageTitle, final String androidCollapseKey, final String androidLargeIconName,
            final String androidLargeIconUrl, final String androidSmallIconName, final String extras,
            final ApiCallback callback) {
        send("/v1/send_push_notification_to_all_users", new Object[0], message, timeToLive, iOSCategory,
                iOSBadgeNumber, iOSSoundPath, androidMessageTitle, androidCollapseKey, androidLargeIconName,
                androidLargeIconUrl, androidSmallIconName, extras, callback);
    }

    /** Posts the push's values, after the pairs in aHead. */
    private static void send(final String aPath, final Object[] aHead, final String message, final int timeToLive,
            final String iOSCategory, final int iOSBadgeNumber, final String iOSSoundPath,
            final String androidMessageTitle, final String androidCollapseKey, final String androidLargeIconName,
            final String androidLargeIconUrl, final String androidSmallIconName, final String extras,
            final ApiCallback callback) {
        // Eleven name/value pairs (22 elements), under the same keys that payload reads back when
        // a push is received.
        final Object[] values = {"message", message, "time_to_live", timeToLive, "ios_category", iOSCategory,
                "ios_badge_number", iOSBadgeNumber, "ios_sound_path", iOSSoundPath,
                "android_message_title", androidMessageTitle, "android_collapse_key", androidCollapseKey,
                "android_large_icon_name", androidLargeIconName, "android_large_icon_url", androidLargeIconUrl,
                "android_small_icon_name", androidSmallIconName, "extras", extras};
        // For sendPushNotification, aHead has 2 elements, so all has 24: "user_ids" and its array
        // first, then the 22 values. For the other two variants aHead is empty and all equals
        // values.
        final Object[] all = Arrays.copyOf(aHead, aHead.length + values.length);
        System.arraycopy(values, 0, all, aHead.length, values.length);
        SakashoRequest.post(aPath, callback, all);
    }

    /** Asks the push service for a registration token; SakashoPushReceiver receives it. */
    public static void registerPushNotificationSettings() {
        final Context context = SakashoSystem.getContext();
        // The token does not come back as a return value; it arrives later as a REGISTRATION
        // broadcast, which onReceive handles.
        final Intent register = new Intent("com.google.android.c2dm.intent.REGISTER");
        register.setPackage("com.google.android.gms");
        // The protocol identifies the app by a PendingIntent of its own.
        register.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
        // This uses the context that initialize stored, so initialize must already have run.
        context.startService(register);
    }

    /** Creates the channel (Android 8 and later) that pushes received in the background are shown on. */
    public static void createNotificationChannel(final String channelId, final String name, final int importance) {
        final Context context = SakashoSystem.getContext();
        // Below API 26 no channel is created, but the id is still saved below.
        if (Build.VERSION.SDK_INT >= 26) {
            final NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, name, importance));
        }
        // apply writes asynchronously, and show reads the id from this file when it displays a
        // push; if this method never ran, show passes a null channel id.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(CHANNEL_ID, channelId).apply();
    }

    /** The push service's broadcasts, from SakashoPushReceiver. */
    public static void onReceive(final Context context, final Intent intent) {
        if (REGISTRATION.equals(intent.getAction())) {
            // The token comes under "registration_id"; without it the broadcast carries "error"
            // instead, which is logged and the broadcast dropped.
            final String token = intent.getStringExtra("registration_id");
            if (token == null) {
                Log.e(TAG, "registration failed: " + intent.getStringExtra("error"));
                return;
            }
            // The server's reply is only logged, so neither the game nor the listener learns
            // whether registration reached the server.
            SakashoRequest.post("/v1/register_push_notification_settings", new ResponseCallback() {
                @Override
                public void onResponse(final int status, final ResponseHeader[] headers, final ResponseBody body) {
                    Log.d(TAG, "registration sent: " + status + " " + body);
                }
            }, "registration_id", token);
        } else if (RECEIVE.equals(intent.getAction())) {
            // The push's values are the broadcast's extras; this same Bundle is shown, turned into
            // the payload and attached to the tap intent.
            final Bundle push = intent.getExtras();
            final RunningAppProcessInfo state = new RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(state);
            // Only IMPORTANCE_FOREGROUND counts as foreground; every other importance level takes
            // the background path.
            if (state.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (listener != null) {
                    listener.onForegroundReceived(context, payload(push));
                }
                // In the foreground no notification is shown, so the game decides how to present
                // the push.
                return;
            }
            // The notification is posted before the listener runs.
            show(context, push);
            if (listener != null) {
                listener.onBackgroundReceived(context, payload(push));
            }
        }
    }

    /** Shows a push as a notification whose tap opens the app's launch activity, carrying the push. */
    private static void show(final Context context, final Bundle push) {
        // The whole Bundle rides on the launch intent under PUSH, and onNewIntent reads it back
        // from there.
        final Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        open.putExtra(PUSH, push);
        // The icon is looked up by name among this package's drawables; 0 means no name or no such
        // drawable, and the app's own icon is used instead.
        final int smallIcon = drawable(context, push.getString("android_small_icon_name"));
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(CHANNEL_ID, null));
        builder.setContentTitle(push.getString("android_message_title"));
        builder.setContentText(push.getString("message"));
        builder.setSmallIcon(smallIcon != 0 ? smallIcon : context.getApplicationInfo().icon);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                drawable(context, push.getString("android_large_icon_name"))));
        builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT));
        // Tapping the notification also removes it.
        builder.setAutoCancel(true);
        // The id is fixed at 1, so only the tag tells notifications apart; pushes without a
        // collapse key all share the null tag and also replace each other.
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Pushes with the same collapse key replace each other.
        manager.notify(push.getString("android_collapse_key"), 1, builder.build());
    }

    private static int drawable(final Context context, final String name) {
        // getIdentifier returns 0 when no drawable has the name.
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    private static SakashoPushNotificationPayload payload(final Bundle push) {
        // The keys mirror those that send posts; missing strings stay null and missing numbers
        // become 0.
        return new SakashoPushNotificationPayload(push.getString("message"), number(push, "time_to_live"),
                push.getString("ios_category"), number(push, "ios_badge_number"), push.getString("ios_sound_path"),
                push.getString("android_message_title"), push.getString("android_collapse_key"),
                push.getString("android_large_icon_name"), push.getString("android_large_icon_url"),
                push.getString("android_small_icon_name"), push.getString("extras"));
    }

    /** The protocol delivers every value as text. */
    private static int number(final Bundle push, final String key) {
        final String value = push.getString(key);
        // A value that is not a decimal integer makes parseInt throw NumberFormatException, and it
        // is not caught here.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
