package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's UnityPlayerActivity, the game's launch activity that a
 * notification tap reopens. The engine draws the game in it; here it is empty.
 */
public class UnityPlayerActivity
  extends Activity
{
}
