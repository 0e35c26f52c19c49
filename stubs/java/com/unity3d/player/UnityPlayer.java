package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's UnityPlayer: only the static the plugins read. The engine sets
 * it to the game's activity; here the example and the tests do.
 */
public class UnityPlayer
{
  public static Activity currentActivity;
}
