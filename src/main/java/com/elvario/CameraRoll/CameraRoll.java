/*
 * Camera roll helpers that find the public DCIM folder and ask the media scanner to index a saved
 * file.
 */
package com.elvario.CameraRoll;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.os.Environment;

public class CameraRoll
{
  public static String getDcimPath()
  {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
  }
  
  public static void scanFile(String filePath, Activity activity)
  {
    // A null MIME type lets the scanner infer it, and no completion callback is registered.
    MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[] { filePath }, null, null);
  }
}
