/*
 * Short-lived activity that requests the one runtime permission named by its PERMISSION_NAME
 * extra, records the outcome in PermissionController.f_state, then closes itself.
 */
package com.elvario.PermissionController;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class OverrideUnityActivity
  extends Activity
{
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    String permission_name = getIntent().getStringExtra("PERMISSION_NAME");
    
    String[] permissions = { permission_name };
    requestPermissions(permissions, 0);
  }
  
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    // Request code 0 matches the one used in onCreate, and an empty result array (a cancelled
    // request) counts as denied, state 2.
    if (requestCode == 0) {
      if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
        PermissionController.f_state = 1;
      } else {
        PermissionController.f_state = 2;
      }
    }
    finish();
  }
}
