/*
 * A dialog that covers the whole screen: it has no title, uses the fullscreen window flag and a
 * match-parent size, and hides the status and navigation bars.
 */
package com.pelrivia.webview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class FullscreenDialog extends Dialog {

    public FullscreenDialog(Context context, int theme, int eventHandlerId) {
        super(context, theme);
        // requestWindowFeature must run before any content is set, so it comes first in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The system bars are hidden as the web view's touch listener hides them again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
