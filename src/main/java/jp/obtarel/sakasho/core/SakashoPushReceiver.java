package jp.obtarel.sakasho.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PushNotifications;

/** Receives the push service's registration and receive broadcasts (the C2DM/GCM intent protocol). */
public class SakashoPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        PushNotifications.onReceive(context, intent);
    }
}
