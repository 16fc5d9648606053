// Stand-in for the Unity engine's player class: the engine sets the game's activity here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer
{
    /**
     * Null until a test assigns it, unlike Unity, where the player sets it.
     */
    public static Activity currentActivity;
}
