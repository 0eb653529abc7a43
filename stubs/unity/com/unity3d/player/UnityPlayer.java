// Stand-in for Unity's com.unity3d.player.UnityPlayer, the host that loads this plug-in. It holds only
// the two members the plug-in uses; UnitySendMessage prints each message on standard output.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {

    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Real Unity calls that GameObject's method instead.
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
