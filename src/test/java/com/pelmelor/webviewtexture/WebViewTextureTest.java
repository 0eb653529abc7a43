/*
 * Robolectric tests for WebViewTexture as the game sees it. A URL or HTML load sends code 0 for
 * handler 2 exactly 200 ms after the page finishes, and render then sends code 1 with a positive
 * number. Two loads that overlap are each captured and each view destroyed. HTML reaches the
 * WebView base64-encoded and intact, and destroy releases both the view and the bitmap. The tests
 * read messages through GameHost and private fields by reflection.
 */
package com.pelmelor.webviewtexture;

import android.graphics.Bitmap;
import android.util.Base64;
import android.webkit.WebView;

import com.pelrivia.utils.GameHost;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTextureTest extends GameHost {

    /**
     * The message a finished capture sends: handler 2, code 0, and no message key.
     */
    private static final String CAPTURED = "{\"eventHandlerId\":2,\"code\":0}";

    private static void waitMillis(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void loadUrlCapturesThePage200MillisecondsAfterItFinished() {
        WebViewTexture texture = new WebViewTexture();
        texture.loadURL(2, "https://example.com/page", 320, 240);
        idle();
        // At 199 ms after the finish nothing has been sent; one more millisecond sends it, which
        // pins the delay at exactly 200.
        waitMillis(199);
        assertTrue(messages().isEmpty());

        waitMillis(1);
        assertEquals(Collections.singletonList(CAPTURED), messages());
    }

    @Test
    public void loadHtmlCapturesThePageAndRenderHandsOnItsTexture() {
        WebViewTexture texture = new WebViewTexture();
        // A render before any load sends nothing.
        texture.render();
        assertTrue(messages().isEmpty());

        texture.loadHTML(2, "<html><body>Hi</body></html>", 320, 240);
        idle();
        waitMillis(200);
        texture.render();

        assertEquals(CAPTURED, messages().get(0));
        // Index 0 is the capture; the render message carries a positive integer with no leading
        // zero.
        assertTrue(messages().get(1).matches("\\{\"eventHandlerId\":2,\"code\":1,\"message\":\"[1-9][0-9]*\"}"));
    }

    @Test
    public void eachLoadIsCapturedAndItsOwnViewDestroyedWhenASecondStartsBeforeTheFirstCapture() {
        WebViewTexture texture = new WebViewTexture();
        texture.loadURL(2, "https://example.com/page", 320, 240);
        idle();
        // cachedWebView is read right after each load, so both views are held even though the
        // field is overwritten.
        WebView first = ReflectionHelpers.getField(texture, "cachedWebView");
        texture.loadURL(2, "https://example.com/next", 320, 240);
        idle();
        WebView second = ReflectionHelpers.getField(texture, "cachedWebView");

        // A single wait covers both loads, because both pages finished during the idles above.
        waitMillis(200);

        assertEquals(Arrays.asList(CAPTURED, CAPTURED), messages());
        assertTrue(shadowOf(first).wasDestroyCalled());
        assertTrue(shadowOf(second).wasDestroyCalled());
    }

    @Test
    public void htmlWithHashAndPercentLoadsWholeAndAPageLargerThanTheDrawingCacheIsCaptured() {
        String html = "<html><body style=\"color:#336699\">100% <a href=\"#top\">top</a></body></html>";
        WebViewTexture texture = new WebViewTexture();
        texture.loadHTML(2, html, 1024, 1024);
        idle();
        ShadowWebView.LoadData loaded = shadowOf((WebView) ReflectionHelpers.getField(texture, "cachedWebView")).getLastLoadData();
        assertEquals("base64", loaded.encoding);
        // The decoded data must equal the input exactly, with # and % included.
        assertEquals(html, new String(Base64.decode(loaded.data, Base64.DEFAULT), StandardCharsets.UTF_8));

        waitMillis(200);

        assertEquals(Collections.singletonList(CAPTURED), messages());
        // The captured bitmap keeps the full requested width of 1024.
        assertEquals(1024, ReflectionHelpers.<Bitmap>getField(texture, "cachedBitmap").getWidth());
    }

    @Test
    public void destroyFreesTheBitmapAndTheWebView() {
        WebViewTexture texture = new WebViewTexture();
        texture.loadURL(2, "https://example.com/page", 320, 240);
        idle();
        waitMillis(200);
        // A second page is loading, not yet captured, when the game destroys the texture.
        texture.loadURL(2, "https://example.com/next", 320, 240);
        idle();
        WebView webView = ReflectionHelpers.getField(texture, "cachedWebView");

        // destroy must release the view of the pending load as well as the bitmap from the earlier
        // capture.
        texture.destroy();

        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertTrue(ReflectionHelpers.<Bitmap>getField(texture, "cachedBitmap").isRecycled());
    }
}
