/*
 * Drives PermissionController through Robolectric. A permission request shows a dialog, OK starts
 * an OverrideUnityActivity that asks the system, and the answer sets the state read by getState.
 * State 0 means waiting, 1 granted and 2 denied, and the state is left untouched when the
 * permission is already held. Other tests cover the hasPermission and shouldShowRequest queries
 * and the plain dialog opened by openDialog.
 */
package com.elvario.PermissionController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionControllerTest
{
  private UnityPlayerActivity activity;
  
  @Before
  public void setUp()
  {
    activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    // The static calls below take no activity argument, so the built activity is published here
    // before each test.
    UnityPlayer.currentActivity = activity;
  }
  
  private void pressOk(AlertDialog dialog)
  {
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the work posted by the click before the caller's asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }
  
  /** Requests CAMERA through the dialog and answers the system's request with the given result. */
  private void requestAndAnswer(int grantResult)
  {
    PermissionController.requestPermission(Manifest.permission.CAMERA, "Camera", "Needed for photos");
    assertEquals(0, PermissionController.getState());
    pressOk((AlertDialog) ShadowAlertDialog.getLatestDialog());
    
    // The OverrideUnityActivity is built from the intent the dialog actually started, so whatever
    // that intent carries reaches it.
    Intent started = shadowOf(activity).getNextStartedActivity();
    OverrideUnityActivity override = Robolectric.buildActivity(OverrideUnityActivity.class, started).setup().get();
    ShadowActivity.PermissionsRequest request = shadowOf(override).getLastRequestedPermission();
    // The system request must use request code 0 and name CAMERA first, and the result is then fed
    // back with that same code.
    assertEquals(0, request.requestCode);
    assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
    override.onRequestPermissionsResult(0, request.requestedPermissions, new int[] { grantResult });
    assertTrue(override.isFinishing());
  }
  
  @Test
  public void requestPermissionAsksTheSystemAfterOkAndReportsGranted()
  {
    requestAndAnswer(PackageManager.PERMISSION_GRANTED);
    assertEquals(1, PermissionController.getState());
  }
  
  @Test
  public void aDeniedRequestReportsTwo()
  {
    requestAndAnswer(PackageManager.PERMISSION_DENIED);
    assertEquals(2, PermissionController.getState());
  }
  
  @Test
  public void hasPermissionAndShouldShowRequestAnswerFromTheSystem()
  {
    assertFalse(PermissionController.hasPermission(Manifest.permission.CAMERA));
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    assertTrue(PermissionController.hasPermission(Manifest.permission.CAMERA));
    
    assertFalse(PermissionController.shouldShowRequest(Manifest.permission.CAMERA));
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    assertTrue(PermissionController.shouldShowRequest(Manifest.permission.CAMERA));
  }
  
  @Test
  public void aHeldPermissionOpensNoDialog()
  {
    // Static state may remain from an earlier test, so it is set to -1 to show that
    // requestPermission leaves it alone when the permission is held.
    PermissionController.f_state = -1;
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    PermissionController.requestPermission(Manifest.permission.CAMERA, "Camera", "Needed for photos");
    assertEquals(null, ShadowAlertDialog.getLatestDialog());
    assertEquals(-1, PermissionController.getState());
  }
  
  @Test
  public void openDialogStaysOpenOnBackAndReportsOk()
  {
    PermissionController.openDialog("Notice", "Maintenance at noon");
    assertEquals(0, PermissionController.getDialogState());
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // A full back press, down then up, must not dismiss the dialog; only the positive button
    // closes it and sets the dialog state to 1.
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    assertTrue(dialog.isShowing());
    
    pressOk(dialog);
    assertEquals(1, PermissionController.getDialogState());
    assertFalse(dialog.isShowing());
  }
}
