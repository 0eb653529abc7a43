/*
 * Renders a web page or an HTML string off-screen into a bitmap and hands that bitmap to native
 * code as a texture. loadURL or loadHTML store the event handler id and build a sized WebView on
 * the UI thread. When the page finishes, the view is captured 200 ms later into cachedBitmap, a
 * page-finished message goes to Unity as JSON, and the view is destroyed. render passes whatever
 * bitmap is cached, which is null until that first capture.
 */
package com.pelmelor.webviewtexture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrivia.utils.JsonParser;
import com.pelrivia.utils.NativeEventArgs;
import com.pelrivia.utils.Unity;

import java.nio.charset.StandardCharsets;

public class WebViewTexture {

    static {
        // Loaded in the static initializer so the native createExternalTexture is bound before any
        // instance can call render.
        System.loadLibrary("webviewtexture");
    }

    private final int ON_PAGE_FINISHED_MESSAGE = 0;

    /**
     * Shared by both loads and the capture callback; each load overwrites it, so with two loads
     * pending both finish messages carry the latest id.
     */
    private int eventHandlerId;
    private WebView cachedWebView;
    private Bitmap cachedBitmap;

    public WebViewTexture(){
        // Must run before any WebView exists so whole pages, not just the visible part, are drawn;
        // the constructor comes before every load.
        WebView.enableSlowWholeDocumentDraw();
    }

    public void loadURL(final int eventHandlerId, final String url, final int width, final int height){
       this.eventHandlerId = eventHandlerId;
       Unity.getActivity().runOnUiThread(new Runnable() {
           @Override
           public void run() {
               cachedWebView = createWebView(width, height);
               cachedWebView.loadUrl(url);
           }
       });
    }

    public void loadHTML(final int eventHandlerId, final String data, final int width, final int height){
        this.eventHandlerId = eventHandlerId;
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cachedWebView = createWebView(width, height);
                // Base64 encoding the UTF-8 bytes keeps characters such as '#' or '%' in the HTML
                // from being read as URL syntax by loadData.
                cachedWebView.loadData(Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
            }
        });
    }

    private WebView createWebView(int width, int height){
        WebView webView = new WebView(Unity.getActivity());
        // The view is never attached to a window, so this manual layout gives it the width and
        // height that the capture uses.
        webView.layout(0, 0, width, height);
        webView.clearCache(true);

        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(getWebViewClient());

        return webView;
    }

    public void destroy(){
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(cachedBitmap != null){
                    cachedBitmap.recycle();
                }

                if(cachedWebView != null){
                    cachedWebView.destroy();
                }
            }
        });
    }

    public void render(){
        createExternalTexture(eventHandlerId, cachedBitmap);
    }

    private WebViewClient getWebViewClient(){
        return new WebViewClient(){
            @Override
            public void onPageFinished(final WebView view, final String url) {
                super.onPageFinished(view, url);

                // The Handler binds to the current thread's looper; onPageFinished runs on the UI
                // thread, so the delayed capture runs there too, giving the page time to paint.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache(false);
                        Bitmap tempBitmap = view.getDrawingCache();
                        if (tempBitmap == null) {
                            // Past the maximum drawing cache size there is no cache, so the page
                            // is drawn into a bitmap of its own.
                            tempBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                            view.draw(new Canvas(tempBitmap));
                        }
                        // A copy is kept because the drawing cache is released when caching is
                        // disabled and the view destroyed.
                        cachedBitmap = tempBitmap.copy(tempBitmap.getConfig(), false);
                        view.setDrawingCacheEnabled(false);
                        sendMessage(new NativeEventArgs(eventHandlerId, ON_PAGE_FINISHED_MESSAGE));
                        Unity.getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.destroy();
                            }
                        });
                    }
                }, 200);
            }
        };
    }

    // Call back into unity to send a message
    private void sendMessage(NativeEventArgs args){
        // Serialization or send failures are only logged, so Unity then never hears that the page
        // finished.
        try {
            String json = JsonParser.toJson(args);
            Unity.sendMessage(json);
        } catch (Exception e) {
            Log.e("Unity", String.valueOf(e.getMessage()));
        }
    }

    private native void createExternalTexture(int eventHandlerId, Bitmap bitmap);
}
