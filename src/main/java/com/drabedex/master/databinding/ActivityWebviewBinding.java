// View binding for layout/activity_webview.xml, written as the Android Gradle plugin would generate it.
package com.drabedex.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.master.R;

/**
 * Holds the root LinearLayout of activity_webview and the three views inside it, each looked up
 * once when the binding is made.
 */
public final class ActivityWebviewBinding {
    private final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final WebView webView;

    private ActivityWebviewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a field can end up null rather
        // than the constructor failing.
        ivBack = rootView.findViewById(R.id.ivBack);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        webView = rootView.findViewById(R.id.webView);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is inflated without the layout parameters its XML asks for.
        return inflate(inflater, null, false);
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebviewBinding bind(View rootView) {
        // Throws ClassCastException when the given view is not a LinearLayout.
        return new ActivityWebviewBinding((LinearLayout) rootView);
    }
}
