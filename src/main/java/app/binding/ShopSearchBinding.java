/*
 * Holds the views of the activity_shop_search_result layout: a ConstraintLayout root with a clear
 * button, a container frame, a loading progress bar, a search input layout with its edit text, and
 * a toolbar. inflate creates the tree and passes it to bind, and bind also accepts a tree that
 * already exists. bind checks each child in a fixed order and throws on the first one that is
 * absent, so a returned binding has no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.every.delishkitchen.R;

public final class ShopSearchBinding implements ViewBinding {
    public final AppCompatImageView clearButton;
    public final FrameLayout containerLayout;
    public final ProgressBar loadingProgressBar;
    private final ConstraintLayout rootView;
    public final TextInputLayout searchLayout;
    public final TextInputEditText searchText;
    public final Toolbar toolbar;

    private ShopSearchBinding(ConstraintLayout rootView, AppCompatImageView clearButton, FrameLayout containerLayout, ProgressBar loadingProgressBar, TextInputLayout searchLayout, TextInputEditText searchText, Toolbar toolbar) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.containerLayout = containerLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ShopSearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static ShopSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind gets the layout's own root. addView
        // attaches it afterwards, and it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ShopSearchBinding bind(View rootView) {
        // The clear ID feeds clearButton, and search_text feeds searchText, which is a
        // TextInputEditText. id moves with every lookup. If clear, containerLayout and
        // loading_progress_bar are found but search_layout is missing, id holds search_layout and
        // the exception names it.
        int id = R.id.clear;
        AppCompatImageView clearButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (clearButton != null) {
            id = R.id.containerLayout;
            FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout != null) {
                id = R.id.loading_progress_bar;
                ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                if (loadingProgressBar != null) {
                    id = R.id.search_layout;
                    TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (searchLayout != null) {
                        id = R.id.search_text;
                        TextInputEditText searchText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                        if (searchText != null) {
                            // This is the last check. Only when the toolbar is also present is the
                            // root cast and the binding built.
                            id = R.id.toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The argument order follows the constructor signature, not the
                                // field declaration order, which lists rootView among the public
                                // fields.
                                return new ShopSearchBinding((ConstraintLayout) rootView, clearButton, containerLayout, loadingProgressBar, searchLayout, searchText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached from the first failed check. The resource name makes the missing ID readable in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
