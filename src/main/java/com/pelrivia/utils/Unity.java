/*
 * Access to the Unity host: the activity set on UnityPlayer, and a send that delivers every string
 * to one fixed GameObject method, so callers pass only the message.
 */
package com.pelrivia.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class Unity {

    // The GameObject and method that receive every message on the game's side.
    public static final String GAME_OBJECT = "NativeEventHandler";
    public static final String METHOD = "HandleNativeEvent";

    public static Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    public static void sendMessage(String message) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, METHOD, message);
    }
}
