/*
 * Gives callers typed access to the views of the action-button layout. inflate builds the view
 * tree from IdResources.actionButtonLayout and passes its root to bind; callers who already hold
 * an inflated root can call bind directly. bind looks up six required children by id in a fixed
 * order and builds the binding only when every lookup succeeds. If one fails, it throws a
 * NullPointerException that names the missing resource.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionButtonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final LinearLayout footerLayout;

    private ActionButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView icon,
            @NonNull FrameLayout frame,
            @NonNull MaterialButton actionButton,
            @NonNull AppCompatTextView labelText,
            @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.frame = frame;
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the layout is inflated detached, so its root layout
        // attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps parent in use only for generating layout params. The inflater then
        // returns the layout's own root rather than parent, which is the view bind expects.
        View root = inflater.inflate(IdResources.actionButtonLayout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionButtonBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null the nested ifs fall
        // through with id still holding that view's id. For example, a missing icon leaves id
        // equal to Id.actionIcon at the throw.
        int id = Id.actionContentLayout;
        ConstraintLayout contentLayoutView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayoutView != null) {
            id = Id.actionIcon;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = Id.actionFrame;
                FrameLayout frameView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameView != null) {
                    id = Id.actionButton;
                    MaterialButton actionButtonView = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (actionButtonView != null) {
                        id = Id.labelText;
                        AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelTextView != null) {
                            id = Id.footerLayout;
                            LinearLayout footerLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayoutView != null) {
                                // Reached only after all six lookups returned non-null views.
                                return new ActionButtonBinding((ConstraintLayout) rootView, contentLayoutView, iconView, frameView, actionButtonView, labelTextView, footerLayoutView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
