/*
 * Binds the calorie summary layout, including a custom bar chart view, into public final fields.
 * inflate creates the tree from IdResources.calorieSummaryLayout and hands its root to bind. bind
 * resolves nine required children in a fixed order and stops at the first lookup that returns
 * null, then reports that view by resource name in a NullPointerException. Only the three-argument
 * inflate is offered, and its parent is declared non-null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareCalorieBarChartView;

public final class CalorieSummaryBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HealthcareCalorieBarChartView chart;

    @NonNull
    public final Chip chip;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView unitText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final LinearLayout legendLayout;

    @NonNull
    public final AppCompatTextView summaryText;

    private CalorieSummaryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull HealthcareCalorieBarChartView chart,
            @NonNull Chip chip,
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView unitText,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView secondaryText,
            @NonNull LinearLayout legendLayout,
            @NonNull AppCompatTextView summaryText) {
        this.rootView = rootView;
        this.chart = chart;
        this.chip = chip;
        this.container = container;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.secondaryText = secondaryText;
        this.legendLayout = legendLayout;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Because parent is declared non-null, it always supplies layout params to the inflater, even
     * when the new root is not attached.
     */
    @NonNull
    public static CalorieSummaryBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the inflated root itself, which is what
        // bind needs, instead of returning parent.
        View root = inflater.inflate(IdResources.calorieSummaryLayout, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, so the root carries params generated from
            // parent in both branches.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalorieSummaryBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up. Each success reassigns it, and the first
        // failure leaves it in place for the message. For example, if the unit text is absent, the
        // chain stops with id equal to Id.calorieUnitText.
        int id = Id.calorieChart;
        HealthcareCalorieBarChartView chartView = (HealthcareCalorieBarChartView) ViewBindings.findChildViewById(rootView, id);
        if (chartView != null) {
            id = Id.calorieChip;
            Chip chipView = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chipView != null) {
                id = Id.calorieContainer;
                LinearLayout containerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (containerView != null) {
                    id = Id.calorieValueText;
                    AppCompatTextView valueTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueTextView != null) {
                        id = Id.calorieUnitText;
                        AppCompatTextView unitTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (unitTextView != null) {
                            id = Id.calorieLabelText;
                            AppCompatTextView labelTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (labelTextView != null) {
                                id = Id.calorieSecondaryText;
                                AppCompatTextView secondaryTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryTextView != null) {
                                    id = Id.legendLayout;
                                    LinearLayout legendLayoutView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (legendLayoutView != null) {
                                        // The summary text comes from the shared Id.infoText
                                        // rather than from a calorie-specific id.
                                        id = Id.infoText;
                                        AppCompatTextView summaryTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (summaryTextView != null) {
                                            // Reached only when all nine views were found. The
                                            // root cast assumes the top view is a
                                            // ConstraintLayout.
                                            return new CalorieSummaryBinding((ConstraintLayout) rootView, chartView, chipView, containerView, valueTextView, unitTextView, labelTextView, secondaryTextView, legendLayoutView, summaryTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the first missing view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
