/*
 * Forwards each of the three listener calls unchanged to the game's PushNotificationListener, so
 * PushNotifications keeps one concrete type whatever listener the game supplies.
 */
package unnamed;

import android.content.Context;

import jp.obtarel.sakasho.api.SakashoPushNotification.PushNotificationListener;
import jp.obtarel.sakasho.api.SakashoPushNotificationPayload;

/** The game's listener, as PushNotifications keeps it. */
public class PushListenerWrapper implements PushNotificationListener {
    private final PushNotificationListener listener;

    public PushListenerWrapper(final PushNotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackgroundReceived(final Context context, final SakashoPushNotificationPayload payload) {
        // Called after show has already posted the notification for this push.
        listener.onBackgroundReceived(context, payload);
    }

    @Override
    public void onForegroundReceived(final Context context, final SakashoPushNotificationPayload payload) {
        // In the foreground nothing is shown, so this call is the push's only effect.
        listener.onForegroundReceived(context, payload);
    }

    @Override
    public void onNewIntent(final SakashoPushNotificationPayload payload) {
        listener.onNewIntent(payload);
    }
}
