/*
 * Wraps a scrolling screen with an app bar and toolbar, title, name, date, status, description and
 * footer texts, a linked text view, images, an action button, a close button and a progress bar.
 * The two inflate overloads inflate the layout without attaching, optionally add it to the parent,
 * then bind. bind finds all eighteen required children by id in one fixed sequence and passes them
 * to the private constructor. A missing child instead raises an error carrying that child's
 * resource name. The holder's fields are final and point into the one view it was bound from.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.core.widget.LinkedTextView;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenAppBarBinding implements ViewBinding {
    public final AppBarLayout appBar;

    public final MaterialButton actionButton;

    public final AppCompatImageView closeButton;

    public final TextView dateText;

    public final TextView descriptionText;

    /**
     * Plain View with no cast in its lookup, so a child of any class with the divider id satisfies
     * it.
     */
    public final View divider;

    /**
     * Bound with a cast to LinkedTextView; a child under this id of another class throws
     * ClassCastException during bind.
     */
    public final LinkedTextView linkedText;

    public final ConstraintLayout bottomLayout;

    public final ProgressBar progressBar;

    public final ConstraintLayout contentLayout;

    /**
     * Private and final; getRoot is the only way to read it.
     */
    private final ConstraintLayout root;

    public final ScrollView scrollView;

    public final TextView footerText;

    public final ShapeableImageView imageView;

    public final ImageView iconView;

    public final TextView nameText;

    public final TextView statusText;

    public final Toolbar toolbar;

    /**
     * Declaration order of these fields does not match the constructor's parameter order; only the
     * names tie them together.
     */
    public final TextView titleText;

    /**
     * Parameters follow bind's lookup order. When adding a child, keep the parameter position and
     * the argument position in bind in step, since many parameters share a type (eight TextViews,
     * two ConstraintLayouts) and a swap would compile silently.
     */
    private ScreenAppBarBinding(ConstraintLayout root, AppBarLayout appBar, View divider, ConstraintLayout contentLayout, TextView titleText, ShapeableImageView imageView, TextView nameText, LinkedTextView linkedText, TextView descriptionText, MaterialButton actionButton, ImageView iconView, ProgressBar progressBar, TextView dateText, ScrollView scrollView, TextView footerText, Toolbar toolbar, ConstraintLayout bottomLayout, AppCompatImageView closeButton, TextView statusText) {
        this.root = root;
        this.appBar = appBar;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.imageView = imageView;
        this.nameText = nameText;
        this.linkedText = linkedText;
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.dateText = dateText;
        this.scrollView = scrollView;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.statusText = statusText;
    }

    /**
     * Each child is checked in turn and the first null aborts the bind. id always holds the id
     * being tried, so the message names the first missing view rather than a later one.
     */
    public static ScreenAppBarBinding bind(View view) {
        String missingId;
        // Start of an eighteen-step chain. Worked case: if the first fourteen lookups succeed and
        // the toolbar is missing, id is IdResources.toolbar when the nest unwinds, and
        // bottomLayout, closeButton and statusText are never looked up.
        int id = IdResources.appBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = IdResources.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = IdResources.contentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout != null) {
                    id = IdResources.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = IdResources.imageView;
                        // A child under imageView that exists but is not a ShapeableImageView
                        // throws ClassCastException here, before the null check, so the
                        // missing-view message is not produced.
                        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = IdResources.nameText;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (nameText != null) {
                                id = IdResources.linkedText;
                                LinkedTextView linkedText = (LinkedTextView) ViewBindings.findChildViewById(view, id);
                                if (linkedText != null) {
                                    id = IdResources.descriptionText;
                                    TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (descriptionText != null) {
                                        id = IdResources.actionButton;
                                        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                        if (actionButton != null) {
                                            id = IdResources.iconView;
                                            // Plain ImageView cast, unlike the ShapeableImageView
                                            // above, so any ImageView subclass under iconView
                                            // passes.
                                            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (iconView != null) {
                                                id = IdResources.progressBar;
                                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                if (progressBar != null) {
                                                    id = IdResources.dateText;
                                                    TextView dateText = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (dateText != null) {
                                                        id = IdResources.scrollView;
                                                        // Must be a ScrollView or a subclass; a different
                                                        // scrolling container under this id fails the cast.
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
                                                        if (scrollView != null) {
                                                            id = IdResources.footerText;
                                                            TextView footerText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (footerText != null) {
                                                                id = IdResources.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                if (toolbar != null) {
                                                                    id = IdResources.bottomLayout;
                                                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                                    if (bottomLayout != null) {
                                                                        id = IdResources.closeButton;
                                                                        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (closeButton != null) {
                                                                            id = IdResources.statusText;
                                                                            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (statusText != null) {
                                                                                // Only reached when all eighteen lookups are
                                                                                // non-null; the root itself must be a
                                                                                // ConstraintLayout or this cast throws
                                                                                // ClassCastException.
                                                                                return new ScreenAppBarBinding((ConstraintLayout) view, appBar, divider, contentLayout, titleText, imageView, nameText, linkedText, descriptionText, actionButton, iconView, progressBar, dateText, scrollView, footerText, toolbar, bottomLayout, closeButton, statusText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null result, with id still set to that lookup's id. getResourceName
        // throws Resources.NotFoundException if the id is not a resource.
        missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Same as the three-argument form with a null parent and no attaching; the root comes back
     * detached.
     */
    public static ScreenAppBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ScreenAppBarBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent is used for layout params only, and the
        // next step adds the view when asked. A null parent with attachToParent true makes addView
        // throw.
        View view = layoutInflater.inflate(LayoutIds2.screenAppBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so a failed bind leaves the view already inside parent.
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
