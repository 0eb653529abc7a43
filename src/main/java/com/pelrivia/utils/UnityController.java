/*
 * A lazily created single instance that mutes or unmutes the music stream through the AudioManager
 * of Unity's current activity.
 */
package com.pelrivia.utils;

import android.content.Context;
import android.media.AudioManager;

public class UnityController {

    private static UnityController instance;

    public static UnityController getInstance() {
        if (instance == null) {
            instance = new UnityController();
        }
        return instance;
    }

    public void mute() {
        setMusicMuted(true);
    }

    public void unmute() {
        setMusicMuted(false);
    }

    private void setMusicMuted(boolean isMuted) {
        // This requires UnityPlayer.currentActivity to be set; if it is null, this line throws a
        // NullPointerException.
        AudioManager audioManager = (AudioManager) Unity.getActivity().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMuted);
    }
}
