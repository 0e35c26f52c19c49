/*
 * Checks that CameraRoll reports a DCIM folder path, and that scanning a file inside it hands that
 * exact path to the media scanner as recorded by Robolectric's shadow.
 */
package com.elvario.CameraRoll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@RunWith(RobolectricTestRunner.class)
public class CameraRollTest
{
  @Test
  public void dcimPathAndScanFile()
  {
    String dcim = CameraRoll.getDcimPath();
    assertTrue(dcim.endsWith("/" + Environment.DIRECTORY_DCIM));
    
    String photo = dcim + "/shot.png";
    // A fully set-up activity is built because scanFile takes one as its second argument.
    CameraRoll.scanFile(photo, Robolectric.buildActivity(UnityPlayerActivity.class).setup().get());
    assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo));
  }
}
