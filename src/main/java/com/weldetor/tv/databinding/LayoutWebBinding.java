/*
 * Binds the web screen layout, a RelativeLayout root holding a progress bar, a swipe-to-refresh
 * container and a WebView. The inflate overloads create the layout unattached and optionally add
 * it to a parent. bind then looks up the three children in order and either returns the binding or
 * throws with the first missing ID.
 */
package com.weldetor.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weldetor.tv.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutWebBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout swiperefresh;

    public final WebView webview;

    private LayoutWebBinding(RelativeLayout rootView, ProgressBar progressBar, SwipeRefreshLayout swiperefresh, WebView webview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.swiperefresh = swiperefresh;
        this.webview = webview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens afterwards through
        // addView. This means a null parent works only when attachToParent is false.
        View root = inflater.inflate(R.layout.layout_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutWebBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so the error path names the view that was missing. For
            // example, it reports R.id.swiperefresh if the progress bar resolved but the refresh
            // container did not.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.swiperefresh;
            SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swiperefresh == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so a layout with any other top-level type fails
            // here with ClassCastException.
            return new LayoutWebBinding((RelativeLayout) rootView, progressBar, swiperefresh,
                    webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
