/*
 * Binds a seek bar and eight TextViews from an inflated layout to public final fields, with the
 * ConstraintLayout root kept private behind getRoot. bind checks the views one at a time in a
 * fixed order, seek bar first and footer label last. It builds the binding only when all nine are
 * present; otherwise it throws NullPointerException naming the first view not found.
 */
package app.recipe.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

/**
 * Holds the seek bar and its nine labels. getRoot() returns the root ConstraintLayout.
 */
public final class ServingsSliderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Every public view field is final and NonNull, because bind never calls the constructor with
     * a null view.
     */
    @NonNull
    public final TextView endLabel;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView unitLabel;
    /**
     * The root stays private, and callers reach it only through getRoot, which returns the
     * ConstraintLayout type rather than View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView startLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView valueLabel;

    /**
     * The parameter order differs from the field declaration order. Adding a view means changing
     * the lookup chain, this parameter list and the final constructor call together, with the
     * arguments in the order the views were looked up.
     */
    private ServingsSliderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatSeekBar seekBar,
            @NonNull TextView startLabel, @NonNull TextView endLabel, @NonNull TextView valueLabel,
            @NonNull TextView hintLabel, @NonNull TextView unitLabel, @NonNull TextView titleLabel,
            @NonNull TextView subtitleLabel, @NonNull TextView footerLabel) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.valueLabel = valueLabel;
        this.hintLabel = hintLabel;
        this.unitLabel = unitLabel;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.footerLabel = footerLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ServingsSliderBinding bind(@NonNull View rootView) {
        // Each nested if guards the next lookup, so the first missing view stops the search and
        // the views after it are never looked up.
        int id = R.id.seekBar;
        AppCompatSeekBar seekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (seekBar != null) {
            id = R.id.startLabel;
            TextView startLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startLabel != null) {
                id = R.id.endLabel;
                TextView endLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (endLabel != null) {
                    id = R.id.valueLabel;
                    TextView valueLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (valueLabel != null) {
                        id = R.id.hintLabel;
                        TextView hintLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (hintLabel != null) {
                            id = R.id.unitLabel;
                            TextView unitLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (unitLabel != null) {
                                id = R.id.titleLabel;
                                TextView titleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (titleLabel != null) {
                                    id = R.id.subtitleLabel;
                                    TextView subtitleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleLabel != null) {
                                        id = R.id.footerLabel;
                                        TextView footerLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (footerLabel != null) {
                                            // The cast throws ClassCastException if rootView is
                                            // not a ConstraintLayout, even when all nine views
                                            // were found.
                                            return new ServingsSliderBinding((ConstraintLayout) rootView, seekBar, startLabel, endLabel, valueLabel, hintLabel, unitLabel, titleLabel, subtitleLabel, footerLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if seekBar through hintLabel are found but unitLabel is not, id was last
        // set to R.id.unitLabel, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
