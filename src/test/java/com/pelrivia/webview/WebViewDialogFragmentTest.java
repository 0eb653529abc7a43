/*
 * Robolectric tests for the page dialog, driven under handler 7 as Unity would drive it. Opening
 * shows a fullscreen page and sends code 1 for each finished page, and a load error sends code 0
 * with its description. Links carrying closePage or videoDone dismiss with code 3 or 2, and market
 * links start an activity. The close button and an activity pause both dismiss and unmute.
 * Navigation buttons follow the history, and display setters reach the WebView. Helpers reach the
 * WebView and its client through the dialog and Robolectric shadows.
 */
package com.pelrivia.webview;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrivia.utils.GameHost;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewDialogFragmentTest extends GameHost {

    private static final String PAGE = "https://example.com/page";
    /**
     * Sent each time a page finishes loading for handler 7.
     */
    private static final String FINISHED = "{\"eventHandlerId\":7,\"code\":1}";

    private WebViewDialogFragment open() {
        WebViewDialogFragment fragment = WebViewDialogFragment.OpenUrl(7, PAGE);
        // Idling runs the work OpenUrl leaves on the main looper, including the first page finish.
        idle();
        return fragment;
    }

    private static WebView webView(WebViewDialogFragment fragment) {
        // This is only usable while the dialog exists; getDialog() is null after dismissal.
        return (WebView) fragment.getDialog().findViewById(R.id.pelrivia_web_view);
    }

    private static WebViewClient client(WebViewDialogFragment fragment) {
        // Taking the client from the shadow lets tests call its callbacks directly, as the WebView
        // would.
        return shadowOf(webView(fragment)).getWebViewClient();
    }

    /** A request for url, as the WebView hands it to shouldOverrideUrlLoading and onReceivedError. */
    private static WebResourceRequest request(final String url) {
        // getUrl gives the parsed url, headers are empty and the method is GET; every other call
        // returns true, so isForMainFrame, hasGesture and isRedirect all report true.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getUrl": return Uri.parse(url);
                        case "getRequestHeaders": return Collections.emptyMap();
                        case "getMethod": return "GET";
                        default: return true;
                    }
                });
    }

    private boolean isMusicMuted() {
        // This reads the same AudioManager that UnityController changes, because the activity is
        // Unity's current one.
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void openUrlShowsThePageFullScreenAndLoadUrlLoadsAnother() {
        WebViewDialogFragment fragment = open();

        assertSame(fragment, WebViewDialogFragment.GetInstance());
        assertTrue(fragment.getDialog().isShowing());
        int windowFlags = fragment.getDialog().getWindow().getAttributes().flags;
        // Masking keeps only the fullscreen bit, whatever other flags the window has.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, windowFlags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WebView webView = webView(fragment);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertFalse(webView.getSettings().getAllowFileAccess());
        assertEquals(Collections.singletonList(FINISHED), messages());

        // A later load in the same dialog sends another finish with the same handler id.
        fragment.loadURL("https://example.com/other");
        idle();
        assertEquals("https://example.com/other", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Arrays.asList(FINISHED, FINISHED), messages());
    }

    @Test
    public void aLoadErrorSendsCodeZeroWithItsDescription() {
        WebViewDialogFragment fragment = open();
        // The code and description given here are what the client receives; only the description
        // reaches the game.
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_FAILED";
            }
        };

        client(fragment).onReceivedError(webView(fragment), request(PAGE), error);

        // Index 1 follows the finish sent on open; the JSON carries code 0, not ERROR_CONNECT.
        assertEquals("{\"eventHandlerId\":7,\"code\":0,\"message\":\"net::ERR_FAILED\"}", messages().get(1));
    }

    @Test
    public void closePageEndsTheSessionWithResultThreeAndVideoDoneWithTwo() {
        WebViewDialogFragment fragment = open();
        // A link whose query is closePage is taken over (true), and after the idle the dialog is
        // gone and code 3 has been sent.
        assertTrue(client(fragment).shouldOverrideUrlLoading(webView(fragment), request(PAGE + "?closePage")));
        idle();
        assertNull(fragment.getDialog());
        assertEquals(Arrays.asList(FINISHED, "{\"eventHandlerId\":7,\"code\":3}"), messages());

        // A second dialog under handler 8 checks videoDone; its code 2 is at index 3, after the
        // two messages above and this dialog's own finish.
        fragment = WebViewDialogFragment.OpenUrl(8, PAGE);
        idle();
        assertTrue(client(fragment).shouldOverrideUrlLoading(webView(fragment), request(PAGE + "?videoDone")));
        idle();
        assertNull(fragment.getDialog());
        assertEquals("{\"eventHandlerId\":8,\"code\":2}", messages().get(3));
    }

    @Test
    public void marketLinksStartAnActivityAndOtherLinksLoadAsUsual() {
        WebViewDialogFragment fragment = open();
        WebViewClient client = client(fragment);

        // A market: link is taken over and handed to an ACTION_VIEW intent with the link as its
        // data.
        assertTrue(client.shouldOverrideUrlLoading(webView(fragment), request("market://details?id=game")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=game", intent.getDataString());

        // Ordinary links, passed as a request or as a string, return false, so the WebView loads
        // them and no activity starts.
        assertFalse(client.shouldOverrideUrlLoading(webView(fragment), request("https://example.com/next?page=2")));
        assertFalse(client.shouldOverrideUrlLoading(webView(fragment), "https://example.com/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(fragment.getDialog().isShowing());

        // With no app on the device for the link, the page stays and the dialog with it.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView(fragment), request("market://details?id=game")));
        assertTrue(fragment.getDialog().isShowing());
    }

    @Test
    public void theCloseButtonDismissesAndUnmutesAfterMute() {
        WebViewDialogFragment fragment = open();
        // The music stream is muted through the fragment.
        fragment.mute();
        assertTrue(isMusicMuted());

        // The close button sends code 3 and restores the sound that was muted above.
        fragment.getDialog().findViewById(R.id.pelrivia_web_view_close_btn).performClick();
        idle();

        assertNull(fragment.getDialog());
        assertFalse(isMusicMuted());
        assertEquals("{\"eventHandlerId\":7,\"code\":3}", messages().get(1));
    }

    @Test
    public void pausingTheActivityCloses() {
        WebViewDialogFragment fragment = open();
        fragment.mute();

        // An activity pause alone dismisses the dialog and unmutes.
        controller.pause();
        idle();

        assertNull(fragment.getDialog());
        assertFalse(isMusicMuted());
    }

    @Test
    public void navigationButtonsFollowTheHistoryAndATapDisablesUntilTheNextPage() {
        WebViewDialogFragment fragment = open();
        View back = fragment.getDialog().findViewById(R.id.pelrivia_web_view_back_page);
        View forward = fragment.getDialog().findViewById(R.id.pelrivia_web_view_forward_page);
        fragment.loadURL("https://example.com/second");
        idle();
        // While navigation is off, the back button stays hidden even though a page lies behind.
        assertEquals(View.INVISIBLE, back.getVisibility());

        // Enabling navigation shows both buttons; back is enabled because the second page has one
        // behind it, and forward is not.
        fragment.setPageNavigationEnabled(true);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals(View.VISIBLE, forward.getVisibility());
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());

        // A tap disables the button at once; the idle runs the finish, which sets both buttons
        // from the history again.
        back.performClick();
        assertFalse(back.isEnabled());
        idle();
        assertEquals(PAGE, webView(fragment).getUrl());
        assertFalse(back.isEnabled());
        assertTrue(forward.isEnabled());
        // Three finishes so far: the open, the second load and the step back.
        assertEquals(3, messages().size());

        forward.performClick();
        assertFalse(forward.isEnabled());
        idle();
        assertTrue(back.isEnabled());
        assertFalse(forward.isEnabled());
        // A disabled button is drawn at half opacity.
        assertEquals(0.5f, forward.getAlpha(), 0);
    }

    @Test
    public void displaySettingsReachTheWebView() {
        WebViewDialogFragment fragment = open();
        WebView webView = webView(fragment);

        // Scroll turns on both scroll bars, and zoom turns on zoom support and the built-in
        // controls.
        fragment.setScrollEnabled(true);
        fragment.setZoomEnabled(true);
        assertTrue(webView.isVerticalScrollBarEnabled());
        assertTrue(webView.isHorizontalScrollBarEnabled());
        assertTrue(webView.getSettings().supportZoom());
        assertTrue(webView.getSettings().getBuiltInZoomControls());

        // The codes map as follows: 0 is visible, 2 is gone, and both 1 and the out-of-range 5 are
        // invisible.
        fragment.setVisibility(1);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        fragment.setVisibility(5);
        assertEquals(View.INVISIBLE, webView.getVisibility());
        fragment.setVisibility(2);
        assertEquals(View.GONE, webView.getVisibility());
        fragment.setVisibility(0);
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
