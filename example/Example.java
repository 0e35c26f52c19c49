import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import gameserver.GameServer;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.elvario.CameraRoll.CameraRoll;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import jp.elvario.storage.StoragePlugin;
import jp.gd.Notification.NotificationPlugin;
import jp.obtarel.sakasho.api.SakashoRanking;
import jp.obtarel.sakasho.api.SakashoSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Plays Unity's part: starts the game's activity, then calls the plugins the way the game's
 * scripts do, and prints what came back. Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
  @Test
  public void run() throws Exception
  {
    UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    UnityPlayer.currentActivity = activity;

    NotificationPlugin.Setup(activity);
    NotificationPlugin.Post(1, "Your stamina is full", 5000, "Default");
    System.out.println("scheduled: " + NotificationPlugin.Exists(1));

    // Let the alarm fire, as the system would five seconds later.
    ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
    shadowOf(Looper.getMainLooper()).idle();
    Notification shown = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    System.out.println("notification: " + shown.extras.getString(Notification.EXTRA_TITLE) + " / "
        + shown.extras.getString(Notification.EXTRA_TEXT));

    // The game's server: its stand-in on this machine, given to the library's start call.
    GameServer server = new GameServer();
    SakashoSystem.initialize(activity, server.url());
    final CountDownLatch answered = new CountDownLatch(1);
    SakashoRanking.getTopRanks(1, SakashoRanking.RankType.ALL, 0, 10,
        result -> { System.out.println("top ranks: " + result); answered.countDown(); },
        error -> { System.out.println("top ranks failed: " + error); answered.countDown(); });
    answered.await(10, TimeUnit.SECONDS);
    server.stop();

    String dcim = CameraRoll.getDcimPath();
    System.out.println("DCIM: " + dcim);
    // Robolectric's StatFs knows only the numbers it is given: hand it this machine's, in 4 KiB blocks.
    File tmp = new File(System.getProperty("java.io.tmpdir"));
    ShadowStatFs.registerStats(tmp, (int) (tmp.getTotalSpace() / 4096), (int) (tmp.getFreeSpace() / 4096),
        (int) (tmp.getUsableSpace() / 4096));
    System.out.println("usable MB in " + tmp + ": " + StoragePlugin.GetUseableMemory(tmp.getPath()));
  }
}
