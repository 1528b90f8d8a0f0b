/*
 * Binding for a fragment layout made of a DelishWebView inside a FrameLayout root. inflate builds
 * the view from fragment_webview and hands it to bind. bind looks up delish_web_view beneath the
 * root and either returns a binding holding both views or throws with the ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.widget.DelishWebView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebviewFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The field name differs from its layout ID, delish_web_view, which is the ID bind searches
     * for.
     */
    @NonNull
    public final DelishWebView webView;

    private WebviewFragmentBinding(@NonNull FrameLayout rootView, @NonNull DelishWebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a FrameLayout that contains the web view. A missing web view gives a
     * NullPointerException naming delish_web_view, and a root of another type gives
     * ClassCastException.
     */
    @NonNull
    public static WebviewFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.delish_web_view;
            DelishWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new WebviewFragmentBinding((FrameLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's XML layout params are not resolved against one and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; when attachToParent is true the root is added to
        // parent afterwards, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
