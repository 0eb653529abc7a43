/*
 * Shows a full-screen dialog holding a WebView and reports its progress to Unity as JSON-encoded
 * NativeEventArgs tagged with the caller's event handler id. The static OpenUrl creates the
 * fragment, stores the handler id and URL in its arguments and shows it; onCreateView then builds
 * the view, wires the close, back and forward buttons, configures the WebView and loads the URL.
 * The WebViewClient sends code 1 for each finished page and code 0 with a description for
 * main-frame errors, and treats a query of exactly "closePage" or "videoDone" as a command to
 * close. onDestroy sends the final webViewResult: 3 from OpenUrl, or 2 after videoDone. The public
 * setters post to the UI thread and touch webView, so they need onCreateView to have run first.
 */
package com.pelrivia.webview;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.pelrivia.utils.JsonParser;
import com.pelrivia.utils.NativeEventArgs;
import com.pelrivia.utils.Unity;
import com.pelrivia.utils.UnityController;

public class WebViewDialogFragment extends DialogFragment {

    /**
     * Stays null until onCreateView assigns it; every runnable posted by the setters, loadURL and
     * onDestroy dereferences it.
     */
    private WebView webView;
    /**
     * Final code sent from onDestroy. OpenUrl sets it to 3 and only onPageDone changes it, to 2.
     */
    private int webViewResult;
    /**
     * Gates CheckPageButtons. OpenUrl sets it to false, matching the back and forward buttons that
     * InitButtons makes invisible.
     */
    private boolean isPageNavigationEnabled;

    private ImageButton pageForwardButton;
    private ImageButton pageBackButton;

    /**
     * Holds the fragment from the latest OpenUrl call; GetInstance returns null before the first
     * call.
     */
    private static WebViewDialogFragment Instance;

    private final String WEB_VIEW_TAG = "WebViewDialogFragment";

    //COMMON PLUGIN METHEDS
    public static WebViewDialogFragment GetInstance() {
        return Instance;
    }

    /**
     * Reads the id OpenUrl put in the arguments. Every message to Unity carries it, including the
     * one sent from onDestroy after the dialog is gone.
     */
    private int getEventHandlerId() {
        return getArguments().getInt("EventHandlerId");
    }

    public void mute() {
        UnityController.getInstance().mute();
    }

    /**
     * View changes are posted to the UI thread because callers may come from Unity's thread. Only
     * the drawing of the scroll bars is toggled, not scrolling itself.
     */
    public void setScrollEnabled(final boolean isEnabled) {
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.setVerticalScrollBarEnabled(isEnabled);
                webView.setHorizontalScrollBarEnabled(isEnabled);
            }
        });
    }

    public void setZoomEnabled(final boolean isEnabled) {
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebSettings webSettings = webView.getSettings();
                webSettings.setBuiltInZoomControls(isEnabled);
                webSettings.setSupportZoom(isEnabled);
            }
        });
    }

    public void setPageNavigationEnabled(final boolean isEnabled) {
        // The field is written on the caller's thread and read when the runnable runs, so the last
        // call made before the post executes decides visibility.
        isPageNavigationEnabled = isEnabled;

        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = isPageNavigationEnabled ? View.VISIBLE : View.INVISIBLE;
                pageBackButton.setVisibility(visibility);
                pageForwardButton.setVisibility(visibility);
                // Once shown, the buttons get their enabled state from the current back and
                // forward history.
                CheckPageButtons();
            }
        });
    }

    /**
     * Each call replaces the static Instance. The WebViewClient callbacks reach the fragment whose
     * WebView sent them, so an older dialog's late events keep its own handler id.
     */
    public static WebViewDialogFragment OpenUrl(final int eventHandlerId, final String url) {
        Instance = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putInt("EventHandlerId", eventHandlerId);
        args.putString("url", url);
        Instance.setArguments(args);
        // This is the result onDestroy reports when the page never signalled videoDone.
        Instance.webViewResult = 3;
        Instance.isPageNavigationEnabled = false;
        FragmentTransaction fragmentTransaction = Unity.getActivity().getFragmentManager().beginTransaction();
        // show only commits a transaction. The dialog and its WebView are built later, so the
        // returned instance cannot take setter calls yet.
        Instance.show(fragmentTransaction, Instance.WEB_VIEW_TAG);

        return Instance;
    }

    public void loadURL(final String url) {
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    public void close() {
        // Undoes the mute a caller may have applied through mute; onPause also reaches this path.
        UnityController.getInstance().unmute();
        // The state-loss variant lets close run from onPause, when the activity may already have
        // saved its state.
        dismissAllowingStateLoss();
    }
    //COMMON PLUGIN METHEDS

    //PLATFORM SPECIFIC
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the host application's manifest theme for the dialog; if the lookup throws, the
        // catch falls back to web_view_theme.
        Dialog dlg = null;
        try {
            String packageName = Unity.getActivity().getPackageName();
            PackageManager packageManager = Unity.getActivity().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            int theme = packageInfo.applicationInfo.theme;
            dlg = new FullscreenDialog(getActivity(), theme, getEventHandlerId());
        } catch (Exception ex) {
            dlg = new FullscreenDialog(getActivity(), R.style.web_view_theme, getEventHandlerId());
        }
        return dlg;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The result message and WebView teardown are posted, so they run after super.onDestroy
        // returns; the arguments bundle still supplies the handler id.
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SendMessage(new NativeEventArgs(getEventHandlerId(), webViewResult));
                webView.destroy();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.web_view_theme);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Stretches the dialog window to the whole screen.
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Not cancelable, so the system back key does not dismiss it; only the close button, a
        // closePage or videoDone URL, or onPause end it.
        setCancelable(false);

        final View view = inflater.inflate(R.layout.web_view_layout, container, false);
        InitButtons(view);

        webView = view.findViewById(R.id.pelrivia_web_view);
        webView.setWebViewClient(getWebViewClient());
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        // Passing true also clears disk-cached files, so each dialog starts without the previous
        // session's cache.
        webView.clearCache(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // Compatibility mode lets some insecure sub-resources load on secure pages instead of
        // blocking them all.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // webView is already assigned above, so the posted load finds it ready.
        loadURL(getArguments().getString("url"));

        SetTouchListener();

        return view;
    }

    private void SetTouchListener() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Re-hide the system bars whenever the page is touched
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
                // Returning false leaves the touch for the WebView to handle as usual.
                webView.setSystemUiVisibility(uiOptions);
                return false;
            }
        });
    }

    //WEB VIEW CLIENT
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failed images, scripts and other sub-resources are no load error of the page.
                if (request.isForMainFrame()) {
                    WebViewDialogFragment.this.onError(error.getDescription().toString());
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String url = uri.toString();
                // The custom check runs first; if it declines, the base class decides, which lets
                // the WebView load the URL. This overload serves newer API levels, the String one
                // below older ones.
                boolean result = customShouldOverrideUrlLoading(view, url);
                if (!result) {
                    result = super.shouldOverrideUrlLoading(view, request);
                }
                return result;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = customShouldOverrideUrlLoading(view, url);
                if (!result) {
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Forwards to the fragment, which notifies Unity and refreshes the navigation
                // buttons.
                WebViewDialogFragment.this.onPageFinished();
            }

            protected boolean customShouldOverrideUrlLoading(WebView view, final String url) {
                //check for event-close
                String[] splitted = url.split("\\?");
                boolean result = false;

                if (splitted.length > 1) {
                    String possibleEvent = splitted[1];
                    switch (possibleEvent) {
                        case "closePage":
                            WebViewDialogFragment.this.onPageClose();
                            result = true;
                            break;
                        case "videoDone":
                            WebViewDialogFragment.this.onPageDone();
                            result = true;
                            break;
                        default:
                            break;
                    }
                }

                // Returning true stops the WebView from loading the command URL.
                if (result) {
                    return true;
                }

                // market links go to an outside activity and are never loaded in the WebView,
                // whether or not an app handled them.
                if (url.startsWith("market://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles the link, so the page stays as it is.
                    }
                } else {
                    // Any other URL is left for the WebView to load.
                    return false;
                }

                return true;
            }
        };
    }

    //AFTER RENDER
    private void InitButtons(View view) {
        ImageButton closeButton = view.findViewById(R.id.pelrivia_web_view_close_btn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        pageBackButton = view.findViewById(R.id.pelrivia_web_view_back_page);
        pageBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageBack();
            }
        });
        // Both navigation buttons start hidden until setPageNavigationEnabled(true).
        pageBackButton.setVisibility(View.INVISIBLE);

        pageForwardButton = view.findViewById(R.id.pelrivia_web_view_forward_page);
        pageForwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPageFront();
            }
        });
        pageForwardButton.setVisibility(View.INVISIBLE);
    }

    private void onPageBack() {
        // The button stays disabled until the next onPageFinished re-checks the history, so
        // repeated taps cannot queue several steps.
        setButtonEnabled(pageBackButton, false);
        webView.goBack();
    }

    private void onPageFront() {
        setButtonEnabled(pageForwardButton, false);
        webView.goForward();
    }

    private void CheckPageButtons() {
        if (isPageNavigationEnabled) {
            setButtonEnabled(pageBackButton, webView.canGoBack());
            setButtonEnabled(pageForwardButton, webView.canGoForward());
        }
    }

    private void setButtonEnabled(ImageButton button, boolean isEnabled) {
        button.setEnabled(isEnabled);
        // Disabled buttons are drawn at half opacity.
        button.setAlpha(isEnabled ? 1.0f: 0.5f);
    }

    // 0 = visible, 1 = invisible, 2 = gone
    public void setVisibility(final int visibility) {
        Unity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any other value leaves the visibility unchanged.
                switch (visibility) {
                    case 0:
                        webView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        webView.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        webView.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the activity ends the session, which leads to onDestroy sending the final
        // result.
        close();
    }

    //CALLBACKS
    public void onError(String error) {
        // Code 0 carries the error description; the dialog stays open.
        SendMessage(new NativeEventArgs(getEventHandlerId(), 0, error));
    }

    public void onPageFinished() {
        // Code 1 is sent for every finished page, including ones reached with the back and forward
        // buttons.
        SendMessage(new NativeEventArgs(getEventHandlerId(), 1));
        CheckPageButtons();
    }

    public void onPageDone() {
        // Set before close so that onDestroy reports 2 instead of 3.
        webViewResult = 2;
        close();
    }

    public void onPageClose() {
        close();
    }

    private void SendMessage(NativeEventArgs eventArgs) {
        try {
            // Any failure while encoding or sending is only logged; String.valueOf turns a null
            // exception message into the text "null".
            Unity.sendMessage(JsonParser.toJson(eventArgs));
        } catch (Exception e) {
            Log.e("Unity", String.valueOf(e.getMessage()));
        }
    }
    //CALLBACKS
}
