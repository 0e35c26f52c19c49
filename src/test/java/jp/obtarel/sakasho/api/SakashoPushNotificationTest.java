/*
 * Exercises the push-notification API under Robolectric. Registration hands the recorded service
 * intent to the push-service helper, and the token it makes must reach the server. The block,
 * accept, status and send calls must produce the expected requests, and a null payload must be
 * refused before anything is sent. A created channel must be found in the notification manager. A
 * delivered push must go to the listener in the foreground, or become a shown notification in the
 * background, and tapping that notification must reach the listener. ServerCalls.server is static,
 * so its received log is shared by every test.
 */
package jp.obtarel.sakasho.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.obtarel.sakasho.ServerCalls;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushservice.PushService;

@RunWith(RobolectricTestRunner.class)
public class SakashoPushNotificationTest {
    /**
     * Passed as both the success and the error listener of each call; each test reads outcomes
     * back in call order through next().
     */
    private final ServerCalls calls = new ServerCalls();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Positional values map, in order, to the keys the send test expects: message, time_to_live
     * 60, ios_category, ios_badge_number 1, ios_sound_path, android_message_title,
     * android_collapse_key, android_large_icon_name, android_large_icon_url (the null) and
     * android_small_icon_name. The extras value stays a JSON string and is not sent as a nested
     * object.
     */
    private final SakashoPushNotificationPayload payload = new SakashoPushNotificationPayload("Boss appeared", 60,
            "raid", 1, "horn.caf", "Raid", "raid", "app_icon", null, "notify", "{\"boss\":5}");

    @Test
    public void registrationSendsTheServiceTokenToTheServer() throws Exception {
        // The call only starts a registration service intent, which Robolectric records rather
        // than runs; the next line plays the system's part with it.
        SakashoPushNotification.registerPushNotificationSettings();
        String token = PushService.register(app, shadowOf(app).getNextStartedService());
        // Runs the broadcast receiver that gets the token, which then sends it on to the server.
        shadowOf(Looper.getMainLooper()).idle();
        String sent = "{\"registration_id\":\"" + token + "\"}";
        // The upload has not finished when the looper goes idle. The loop polls up to 100 times at
        // 100 ms, about ten seconds, until the token appears in the log.
        for (int i = 0; i < 100 && !ServerCalls.server.received.toString().contains(token); i++) {
            Thread.sleep(100);
        }
        // The log keeps each request body as a JSON string value, so the body appears escaped.
        // JSONObject.quote produces the same escaping: {"registration_id":"t"} becomes
        // "{\"registration_id\":\"t\"}".
        assertTrue(ServerCalls.server.received.toString().contains(JSONObject.quote(sent)));
    }

    @Test
    public void blockAcceptAndGetStatus() throws Exception {
        // Blocking and accepting post an empty JSON object, while the status call is a GET with no
        // query.
        SakashoPushNotification.blockPushNotifications(calls, calls);
        assertEquals("POST /v1/block_push_notifications {}", calls.next());
        SakashoPushNotification.acceptPushNotifications(calls, calls);
        assertEquals("POST /v1/accept_push_notifications {}", calls.next());
        SakashoPushNotification.getPushNotificationStatus(calls, calls);
        assertEquals("GET /v1/push_notification_status", calls.next());
    }

    @Test
    public void sendsCarryThePayloadAndANullPayloadSendsNothing() throws Exception {
        String values = "\"message\":\"Boss appeared\",\"time_to_live\":60,\"ios_category\":\"raid\","
                + "\"ios_badge_number\":1,\"ios_sound_path\":\"horn.caf\",\"android_message_title\":\"Raid\","
                + "\"android_collapse_key\":\"raid\",\"android_large_icon_name\":\"app_icon\","
                + "\"android_large_icon_url\":null,\"android_small_icon_name\":\"notify\",\"extras\":\"{\\\"boss\\\":5}\"}";
        // Only the targeted send puts user_ids ahead of the payload keys; the friends and
        // all-users sends carry the payload keys alone.
        SakashoPushNotification.sendPushNotification(new int[] {3, 4}, payload, calls, calls);
        assertEquals("POST /v1/send_push_notification {\"user_ids\":[3,4]," + values, calls.next());
        SakashoPushNotification.sendPushNotificationToFriends(payload, calls, calls);
        assertEquals("POST /v1/send_push_notification_to_friends {" + values, calls.next());
        SakashoPushNotification.sendPushNotificationToAllUsers(payload, calls, calls);
        assertEquals("POST /v1/send_push_notification_to_all_users {" + values, calls.next());

        // Snapshot of the server log, so that the final assert proves the three null-payload calls
        // sent no request.
        int received = ServerCalls.server.received.size();
        SakashoPushNotification.sendPushNotification(new int[] {3}, null, calls, calls);
        assertEquals(ServerCalls.INVALID, calls.next());
        SakashoPushNotification.sendPushNotificationToFriends(null, calls, calls);
        assertEquals(ServerCalls.INVALID, calls.next());
        SakashoPushNotification.sendPushNotificationToAllUsers(null, calls, calls);
        assertEquals(ServerCalls.INVALID, calls.next());
        assertEquals(received, ServerCalls.server.received.size());
    }

    @Test
    public void createNotificationChannelLeavesItInTheSystem() {
        // The library's Importance.IMPORTANCE_HIGH must arrive as
        // NotificationManager.IMPORTANCE_HIGH, as the second assert checks.
        SakashoPushNotification.createNotificationChannel("news", "News",
                SakashoPushNotification.Importance.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("News", manager.getNotificationChannel("news").getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("news").getImportance());
    }

    @Test
    public void aPushReachesTheListenerInTheForegroundAndIsShownInTheBackground() {
        // Records each listener call in order: index 0 comes from the foreground delivery, 1 from
        // the background one and 2 from the tap.
        final List<String> heard = new ArrayList<>();
        SakashoPushNotification.setListener(new SakashoPushNotification.PushNotificationListener() {
            public void onBackgroundReceived(Context context, SakashoPushNotificationPayload received) {
                heard.add("background " + received.getMessage() + " " + received.getTimeToLive());
            }

            public void onForegroundReceived(Context context, SakashoPushNotificationPayload received) {
                heard.add("foreground " + received.getMessage() + " " + received.getExtras());
            }

            public void onNewIntent(SakashoPushNotificationPayload received) {
                heard.add("tapped " + received.getMessage() + " " + received.getAndroidCollapseKey());
            }
        });
        SakashoPushNotification.createNotificationChannel("news", "News",
                SakashoPushNotification.Importance.IMPORTANCE_HIGH);
        // Push data arrives as text values, as the protocol carries them, so time_to_live is the
        // string "60". The background line still expects it printed as 60.
        Bundle push = new Bundle();
        push.putString("message", "Boss appeared");
        push.putString("time_to_live", "60");
        push.putString("android_message_title", "Raid");
        push.putString("android_collapse_key", "raid");
        push.putString("android_small_icon_name", "notify");
        push.putString("extras", "{\"boss\":5}");

        deliverIn(RunningAppProcessInfo.IMPORTANCE_FOREGROUND, push);
        // A singleton list proves that a foreground push only reaches onForegroundReceived, with
        // no background call alongside it.
        assertEquals(Collections.singletonList("foreground Boss appeared {\"boss\":5}"), heard);

        deliverIn(RunningAppProcessInfo.IMPORTANCE_CACHED, push);
        assertEquals("background Boss appeared 60", heard.get(1));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up with the collapse key "raid" as tag and id 1.
        Notification shown = shadowOf(manager).getNotification("raid", 1);
        assertEquals("Raid", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Boss appeared", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("news", shown.getChannelId());
        // The small icon is resolved from the name "notify" as a drawable of the app's own
        // package.
        assertEquals(app.getResources().getIdentifier("notify", "drawable", app.getPackageName()),
                shown.getSmallIcon().getResId());

        // The tap intent must reopen UnityPlayerActivity. Passing it to onNewIntent acts out the
        // relaunch, and the listener must get a payload rebuilt from the intent's extras.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("com.unity3d.player.UnityPlayerActivity", tap.getComponent().getClassName());
        SakashoPushNotification.onNewIntent(tap);
        assertEquals("tapped Boss appeared raid", heard.get(2));
    }

    /**
     * Makes the ActivityManager list this process with the given importance before delivering,
     * which is how the test chooses between foreground and background handling. Idling the main
     * looper lets the receiver finish before the caller asserts.
     */
    private void deliverIn(int importance, Bundle push) {
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = importance;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        PushService.deliver(app, app.getPackageName(), push);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
