package pushservice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for Google Play services' part of the C2DM/GCM intent protocol: it answers an app's
 * registration intent with a token it makes, and delivers a push as the protocol's receive
 * broadcast. A test or the example hands it the intents Robolectric recorded, as the system would.
 */
public class PushService {
    /** Answers the registration intent an app started; the token goes to the app's receiver. */
    public static String register(Context context, Intent registration) {
        PendingIntent app = registration.getParcelableExtra("app");
        String token = UUID.randomUUID().toString();
        Intent answer = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .setPackage(app.getCreatorPackage()).addCategory(app.getCreatorPackage())
                .putExtra("registration_id", token);
        context.sendBroadcast(answer);
        return token;
    }

    /** Delivers a push, its data as the text values the protocol carries, to the app of packageName. */
    public static void deliver(Context context, String packageName, Bundle data) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(packageName).addCategory(packageName).putExtras(data);
        context.sendBroadcast(push, packageName + ".permission.C2D_MESSAGE");
    }
}
