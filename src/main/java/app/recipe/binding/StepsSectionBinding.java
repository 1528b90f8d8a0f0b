/*
 * Creates a binding for R.layout.steps_section, optionally adding it to a parent. Both inflate
 * overloads inflate the layout and pass its root to bind, which looks up an icon, a LinearLayout,
 * a list, two buttons and a title and stores them with the root. inflate always inflates with
 * attachToParent false and then adds the root itself when asked. A missing view ends in
 * NullPointerException naming its ID.
 */
package app.recipe.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

/**
 * Holds the views of R.layout.steps_section. getRoot() returns the root ConstraintLayout.
 */
public final class StepsSectionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout stepsLayout;
    @NonNull
    public final RecyclerView stepsList;
    @NonNull
    public final MaterialButton startButton;
    @NonNull
    public final MaterialButton endButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView titleView;

    private StepsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout stepsLayout,
            @NonNull RecyclerView stepsList, @NonNull MaterialButton startButton,
            @NonNull MaterialButton endButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.stepsLayout = stepsLayout;
        this.stepsList = stepsList;
        this.startButton = startButton;
        this.endButton = endButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StepsSectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root's XML layout params are not applied, and the view is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StepsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and calling addView afterwards means bind always receives the
        // inflated root itself, never the parent, whichever way attachToParent is set.
        View root = inflater.inflate(R.layout.steps_section, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StepsSectionBinding bind(@NonNull View rootView) {
        // The lookup order is fixed: icon, layout, list, start button, end button, title. The
        // first null stops the chain.
        int id = R.id.iconView;
        AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            // The root is cast before the remaining lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException here, after only the icon has been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.contentLayout;
            LinearLayout stepsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stepsLayout != null) {
                id = R.id.stepsList;
                RecyclerView stepsList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (stepsList != null) {
                    id = R.id.startButton;
                    MaterialButton startButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (startButton != null) {
                        id = R.id.endButton;
                        MaterialButton endButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (endButton != null) {
                            id = R.id.titleView;
                            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                return new StepsSectionBinding(rootLayout, iconView, rootLayout, stepsLayout, stepsList, startButton, endButton, titleView);
                            }
                        }
                    }
                }
            }
        }

        // id is the last ID set before the failing lookup. For example, it is R.id.endButton when
        // the start button was found but the end button was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
