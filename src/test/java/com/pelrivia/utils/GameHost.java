/*
 * A base class for tests. Before each test it builds a resumed Activity, makes it Unity's current
 * activity and sends System.out into a buffer; after the test it restores standard output.
 * messages() pulls the JSON out of each line that UnityPlayer.UnitySendMessage printed.
 */
package com.pelrivia.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Plays the game: an Activity set as Unity's, and the messages that the Unity stand-in prints. */
public abstract class GameHost {

    /**
     * This must match what UnityPlayer prints for Unity.GAME_OBJECT and Unity.METHOD; other
     * printed lines are skipped.
     */
    private static final String PREFIX = "UnitySendMessage NativeEventHandler.HandleNativeEvent ";

    protected ActivityController<Activity> controller;
    protected Activity activity;
    /**
     * The buffer is never cleared during a test, so messages() returns every message since setup,
     * oldest first.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream standardOut;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        UnityPlayer.currentActivity = activity;
        standardOut = System.out;
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void restoreOut() {
        System.setOut(standardOut);
    }

    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The JSON of each message the game has received so far. */
    protected List<String> messages() {
        List<String> messages = new ArrayList<>();
        // For example, PREFIX followed by {"eventHandlerId":7,"code":1} yields
        // {"eventHandlerId":7,"code":1}.
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith(PREFIX)) {
                messages.add(line.substring(PREFIX.length()));
            }
        }
        return messages;
    }
}
