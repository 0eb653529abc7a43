/*
 * Drives the plug-in as the game would, under Robolectric: it makes a built Activity Unity's
 * current one, opens the page dialog, either presses close or follows a link, then captures the
 * same URL into a texture. After each step it idles the main looper so that posted work runs
 * before the next step.
 */
package com.pelrivia.example;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmelor.webviewtexture.WebViewTexture;
import com.pelrivia.webview.R;
import com.pelrivia.webview.WebViewDialogFragment;
import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the game's part: opens the dialog, follows a link as a tap would (or presses the close
 * button), then renders the page to a texture. The Unity stand-in prints what the game receives.
 * Input: the system properties url and link. It is no test and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void play() {
        String url = System.getProperty("url", "https://example.com/");
        String link = System.getProperty("link", "");
        // Unity.getActivity reads this field, so it must be set before any plug-in call needs an
        // activity.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();

        WebViewDialogFragment dialog = WebViewDialogFragment.OpenUrl(1, url);
        shadowOf(getMainLooper()).idle();
        dialog.setPageNavigationEnabled(true);
        // An empty link means pressing the close button; any other link goes to the client as a
        // tapped link would.
        if (link.isEmpty()) {
            dialog.getDialog().findViewById(R.id.pelrivia_web_view_close_btn).performClick();
        } else {
            WebView webView = (WebView) dialog.getDialog().findViewById(R.id.pelrivia_web_view);
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // False means the client leaves the link to the WebView, so it is loaded here as the
            // WebView itself would.
            if (!client.shouldOverrideUrlLoading(webView, link)) {
                webView.loadUrl(link);
            }
        }
        shadowOf(getMainLooper()).idle();

        WebViewTexture texture = new WebViewTexture();
        texture.loadURL(2, url, 320, 240);
        shadowOf(getMainLooper()).idle();
        // The texture tests show the capture arriving 200 ms after the page finishes, so the clock
        // moves that far before render.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        texture.render();
        texture.destroy();
        shadowOf(getMainLooper()).idle();
    }
}
