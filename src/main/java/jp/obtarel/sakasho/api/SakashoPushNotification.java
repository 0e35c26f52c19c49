/*
 * Static entry points for push notifications: setting a listener, forwarding an opening Intent,
 * opting out and back in, reading the status, sending to chosen users, to friends or to all users,
 * and setting up a notification channel. Each call hands its work to PushNotifications. All
 * request methods but acceptPushNotifications draw an id from the core SakashoSystem. They wrap
 * that id in a SakashoAPICallContext, which is returned, and build an ApiCallback from onSuccess,
 * onError and the same id, so the context and the callback share the id. The three send methods
 * check only the payload and then unpack its fields one by one.
 */
package jp.obtarel.sakasho.api;

import android.content.Context;
import android.content.Intent;

import unnamed.ApiCallback;
import unnamed.ErrorCallbacks;
import unnamed.ErrorType;
import unnamed.PushListenerWrapper;
import unnamed.PushNotifications;

public class SakashoPushNotification {

    /**
     * The private constructor keeps the class from being created; every member is static.
     */
    private SakashoPushNotification() {
    }

    /**
     * Callbacks for incoming pushes. setListener never gives an implementation to
     * PushNotifications directly; it always wraps it in a PushListenerWrapper first.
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
     * The listener is wrapped in a new PushListenerWrapper on every call, so PushNotifications gets
     * a fresh object even when the same listener is set twice.
     */
    public static void setListener(PushNotificationListener listener) {
        PushNotifications.setListener(new PushListenerWrapper(listener));
    }

    /**
     * The Intent is forwarded to PushNotifications unchanged, with no null check here.
     */
    public static void onNewIntent(Intent intent) {
        PushNotifications.onNewIntent(intent);
    }

    /**
     * The result comes only through onSuccess or onError. The returned context carries the same id
     * as the callback, which lets a caller match a callback to this call.
     */
    public static SakashoAPICallContext blockPushNotifications(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError)
    {
        // The id is drawn before the context and the callback are built because both take it.
        // Using one id for both is what links them.
        int id = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        ApiCallback callback = new ApiCallback(onSuccess, onError, id);
        PushNotifications.blockPushNotifications(callback);
        return ctx;
    }

    public static void acceptPushNotifications(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ) {
        // Unlike the other request methods, this one draws no request id. The callback gets 0 and
        // the method returns nothing, so the caller has no context for this call.
        ApiCallback callback = new ApiCallback(onSuccess, onError, 0);
        PushNotifications.acceptPushNotifications(callback);
    }

    /**
     * Follows the same id, context and callback steps as blockPushNotifications. The status itself
     * reaches the caller only through onSuccess.
     */
    public static SakashoAPICallContext getPushNotificationStatus(
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError
    ) {
        int id = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        ApiCallback callback = new ApiCallback(onSuccess, onError, id);
        PushNotifications.getPushNotificationStatus(callback);
        return ctx;
    }

    /**
     * userIds is not checked here. A null or empty array is sent as given.
     */
    public static SakashoAPICallContext sendPushNotification(
            final int[] userIds,
            final SakashoPushNotificationPayload payload,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {

        int id = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        ApiCallback callback = new ApiCallback(onSuccess, onError, id);
        // A null payload ends the call here. The callback gets INVALID_PARAMETER, no request is sent,
        // and the context with its fresh id is still returned.
        if(payload == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return ctx;
        }
        // The payload fields go out by position: message, time to live, iOS category, badge number
        // and sound path, Android title, collapse key, large icon name and URL, small icon name,
        // then extras. This order must match the parameter order of
        // PushNotifications.sendPushNotification.
        PushNotifications.sendPushNotification(userIds,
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

        int id = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        ApiCallback callback = new ApiCallback(onSuccess, onError, id);
        // Same null-payload early return as sendPushNotification.
        if(payload == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return ctx;
        }
        // Same field order as sendPushNotification, minus the userIds array. The recipients are
        // chosen only by which PushNotifications method is called.
        PushNotifications.sendPushNotificationToFriends(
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

    /**
     * Differs from sendPushNotificationToFriends only in the PushNotifications method it calls. No
     * recipient argument is taken.
     */
    public static SakashoAPICallContext sendPushNotificationToAllUsers(
            final SakashoPushNotificationPayload payload,
            final SakashoSystem.OnSuccess onSuccess,
            final SakashoSystem.OnError onError) {

        int id = jp.obtarel.sakasho.core.SakashoSystem.nextRequestId();
        SakashoAPICallContext ctx = new SakashoAPICallContext(id);
        ApiCallback callback = new ApiCallback(onSuccess, onError, id);
        if(payload == null) {
            ErrorCallbacks.notifyError(callback, ErrorType.INVALID_PARAMETER, null);
            return ctx;
        }
        PushNotifications.sendPushNotificationToAllUsers(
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

    /**
     * Forwarded with no callback and no request id, so this class reports no result for it.
     */
    public static void registerPushNotificationSettings() {
        PushNotifications.registerPushNotificationSettings();
    }

    /**
     * importance is passed on as a plain int with no check here. The Importance constants below
     * give named values for it.
     */
    public static void createNotificationChannel(String channelName, String title, int importance) {
        PushNotifications.createNotificationChannel(channelName, title, importance);
    }

    /**
     * These values equal the importance constants of Android's NotificationManager, from
     * UNSPECIFIED at -1000 up to HIGH at 4.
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
