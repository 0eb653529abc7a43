// Stand-in for the device's WebView, set for every run in robolectric.properties. Robolectric's own
// shadow loads nothing, keeps no history and has no size; this one ends each load, back and forward
// in the client's onPageFinished, records loads in the history and takes its size from layout().
package com.pelrivia.stubs;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(WebView.class)
public class ShadowDeviceWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        performSuccessfulPageLoadClientCallbacks();
        pushEntryToHistory(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    @Implementation
    protected void loadData(String data, String mimeType, String encoding) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadData(data, mimeType, encoding);
    }

    @Override
    @Implementation
    protected void goBack() {
        if (canGoBack()) {
            super.goBack();
            finishPage();
        }
    }

    @Override
    @Implementation
    protected void goForward() {
        if (canGoForward()) {
            super.goForward();
            finishPage();
        }
    }

    // The real WebView hands its frame to the browser engine, which Robolectric leaves out.
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, webView).setFrame(left, top, right, bottom);
    }

    private void finishPage() {
        // A device WebView fires onPageFinished after its engine loads the page; here it fires on
        // the next main-looper turn, with nothing loaded.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getWebViewClient().onPageFinished(webView, webView.getUrl());
            }
        });
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
