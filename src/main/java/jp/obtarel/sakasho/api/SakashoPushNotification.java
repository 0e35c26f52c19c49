package jp.obtarel.sakasho.api;

import android.content.Context;
import android.content.Intent;

import unnamed.ErrorCallbacks;
import unnamed.ErrorType;
import unnamed.c;
import unnamed.cw;
import unnamed.d;

/**
 * Static-only entry points for push notifications. The private constructor keeps the class from
 * being instantiated.
 */
public class SakashoPushNotification {

    private SakashoPushNotification() {
    }

    /**
     * Each push reaches the app through one of three callbacks. Which one runs depends on whether
     * the app was in the background, in the foreground, or opened from the notification.
     */
    public interface PushNotificationListener {

        /**
         * バックグラウンド時にPush通知が来た際に呼ばれる
         */
        void onBackgroundReceived(Context context, SakashoPushNotificationPayload payload);

        /**
         * フォアグラウンド時にPush通知が来た際に呼ばれる
         */
        void onForegroundReceived(Context context, SakashoPushNotificationPayload payload);

        /**
         * Push通知を起点にアプリが開かれた際に呼ばれる
         */
        void onNewIntent(SakashoPushNotificationPayload payload);
    }

    /**
     * The listener is wrapped in a new d on every call, so cw gets a fresh object even when the
     * same listener is set twice.
     */
    public static void setListener(PushNotificationListener listener) {
        cw.a(new d(listener));
    }

    /**
     * The Intent is forwarded to cw unchanged, with no null check here.
     */
    public static void onNewIntent(Intent intent) {
        cw.a(intent);
    }

    public static SakashoAPICallContext blockPushNotifications(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError)
    {
        // The id is drawn first so that the returned context and the callback are built with the
        // same value.
        int id = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        c callback = new c(onSuccess, onError, id);
        cw.a(callback);
        return ctx;
    }

    public static void acceptPushNotifications(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ) {
        // Unlike the other request methods, no request id is drawn here. The callback is built
        // with 0, and the caller gets no context back.
        c callback = new c(onSuccess, onError, 0);
        cw.b(callback);
    }

    public static SakashoAPICallContext getPushNotificationStatus(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ) {
        int id = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        c callback = new c(onSuccess, onError, id);
        cw.c(callback);
        return ctx;
    }

    /**
     * userIds is not checked here. A null or empty array reaches cw.a as given.
     */
    public static SakashoAPICallContext sendPushNotification(
            final int[] userIds,
            final SakashoPushNotificationPayload payload,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {

        int id = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        c callback = new c(onSuccess, onError, id);
        // A null payload ends the call here. The callback gets INVALID_PARAMETER, cw is never reached,
        // and the context with its fresh id is still returned.
        if(payload == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return ctx;
        }
        // The payload is unpacked into eleven positional values. The friends and all-users
        // variants pass the same list in the same order, minus userIds.
        cw.a(userIds,
                payload.getMessage(),
                payload.getTimeToLive(),
                payload.getIOSCategory(),
                payload.getIOSBadgeNumber(),
                payload.getIOSSoundPath(),
                payload.getAndroidMessageTitle(),
                payload.getAndroidCollapseKey(),
                payload.getAndroidLargeIconName(),
                payload.getAndroidLargeIconUrl(),
                payload.getAndroidSmallIconName(),
                payload.getExtras(),
                callback);
        return ctx;
    }

    public static SakashoAPICallContext sendPushNotificationToFriends(
            final SakashoPushNotificationPayload payload,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {

        int id = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        c callback = new c(onSuccess, onError, id);
        if(payload == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return ctx;
        }
        cw.a(
                payload.getMessage(),
                payload.getTimeToLive(),
                payload.getIOSCategory(),
                payload.getIOSBadgeNumber(),
                payload.getIOSSoundPath(),
                payload.getAndroidMessageTitle(),
                payload.getAndroidCollapseKey(),
                payload.getAndroidLargeIconName(),
                payload.getAndroidLargeIconUrl(),
                payload.getAndroidSmallIconName(),
                payload.getExtras(),
                callback);
        return ctx;
    }

    public static SakashoAPICallContext sendPushNotificationToAllUsers(
            final SakashoPushNotificationPayload payload,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {

        int id = jp.obtarel.sakasho.core.SakashoSystem.p();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        c callback = new c(onSuccess, onError, id);
        if(payload == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return ctx;
        }
        // This goes to cw.b rather than cw.a. That target is the only thing separating this call
        // from sendPushNotificationToFriends, whose argument list is identical.
        cw.b(
                payload.getMessage(),
                payload.getTimeToLive(),
                payload.getIOSCategory(),
                payload.getIOSBadgeNumber(),
                payload.getIOSSoundPath(),
                payload.getAndroidMessageTitle(),
                payload.getAndroidCollapseKey(),
                payload.getAndroidLargeIconName(),
                payload.getAndroidLargeIconUrl(),
                payload.getAndroidSmallIconName(),
                payload.getExtras(),
                callback);
        return ctx;
    }

    public static void registerPushNotificationSettings() {
        cw.d();
    }

    /**
     * importance is passed through with no range check. It is meant to take one of the Importance
     * values below.
     */
    public static void createNotificationChannel(String channelName, String title, int importance) {
        cw.a(channelName, title, importance);
    }

    /**
     * These values equal the IMPORTANCE_* constants of android.app.NotificationManager. Keep the
     * numbers if entries are added or reordered.
     */
    public static class Importance {
        public static final int IMPORTANCE_UNSPECIFIED = -1000;

        public static final int IMPORTANCE_NONE = 0;

        public static final int IMPORTANCE_MIN = 1;

        public static final int IMPORTANCE_LOW = 2;

        public static final int IMPORTANCE_DEFAULT = 3;

        public static final int IMPORTANCE_HIGH = 4;
    }

}
