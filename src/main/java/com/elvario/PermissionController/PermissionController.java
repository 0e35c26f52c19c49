/*
 * Static bridge that lets Unity scripts check Android runtime permissions and show explanatory
 * dialogs. requestPermission shows a rationale dialog, and its OK button launches
 * OverrideUnityActivity, which makes the system request and writes the result into f_state.
 * Nothing calls back into Unity, so callers poll getState and getDialogState. Every method reads
 * UnityPlayer.currentActivity, so a live Unity activity is required.
 */
package com.elvario.PermissionController;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

public class PermissionController
{
  /**
   * Shared with OverrideUnityActivity: -1 means never asked, 0 means the dialog or system prompt
   * is pending, 1 means granted and 2 means denied.
   */
  public static int f_state = -1;
  /**
   * Set to -1 before any dialog, 0 while openDialog's dialog is showing, and 1 once OK is pressed.
   */
  public static int f_dialogState = -1;
  
  public static void openDialog(String title, String message)
  {
    final Activity activity = UnityPlayer.currentActivity;
    Context themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog);
    

    // Reset before showing, so a poller does not read the OK from an earlier dialog.
    f_dialogState = 0;
    

    AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
    builder.setMessage(message);
    builder.setTitle(title);
    // Swallow the back and search keys so the dialog stays open
    builder.setOnKeyListener(new DialogInterface.OnKeyListener()
    {
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
      {
        return (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_SEARCH);
      }
    });
    builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
    {
      public void onClick(DialogInterface dialog, int which)
      {
        PermissionController.f_dialogState = 1;
      }
    });
    AlertDialog dialog = builder.create();
    // Together with the key listener, this leaves the OK button as the only way to close the
    // dialog.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }
  
  public static boolean shouldShowRequest(String permission_name)
  {
    return ActivityCompat.shouldShowRequestPermissionRationale(UnityPlayer.currentActivity, permission_name);
  }
  
  public static void requestPermission(final String permission_name, String title, String message)
  {
    final Activity activity = UnityPlayer.currentActivity;
    
    Context themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog);
    

    // If the permission is already granted, no dialog appears and f_state is left as it was, so it
    // may still read -1.
    if (!hasPermission(permission_name))
    {
      f_state = 0;
      AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
      builder.setMessage(message);
      builder.setTitle(title);
      builder.setOnKeyListener(new DialogInterface.OnKeyListener()
      {
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
        {
          return (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_SEARCH);
        }
      });
      builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which)
        {
          Activity clickActivity = UnityPlayer.currentActivity;
          Intent intent = new Intent();
          intent.putExtra("PERMISSION_NAME", permission_name);
          
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          // The target is named by a class-name string, so OverrideUnityActivity must be declared
          // in the manifest under exactly this name.
          intent.setClassName(clickActivity, "com.elvario.PermissionController.OverrideUnityActivity");
          clickActivity.startActivity(intent);
        }
      });
      AlertDialog dialog = builder.create();
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }
  
  public static int getState()
  {
    Log.d("Permission", "state:" + f_state);
    return f_state;
  }
  
  public static int getDialogState()
  {
    return f_dialogState;
  }
  
  public static boolean hasPermission(String permission_name)
  {
    Activity activity = UnityPlayer.currentActivity;
    // Below API 23 permissions are granted at install time, so every permission is reported as
    // granted.
    if (Build.VERSION.SDK_INT < 23) {
      return true;
    }
    Context context = activity.getApplicationContext();
    
    return context.checkCallingOrSelfPermission(permission_name) == PackageManager.PERMISSION_GRANTED;
  }
}
