/*
 * Renders one nutrient row. setData chooses the label, value and unit text and the chart arguments
 * from the SegmentMetrics type. resolveStyle then grades the measured value against the minimum
 * and maximum to pick the chip's text and colors. Throughout, getHeight() serves as the minimum,
 * getRadius() as the maximum and getWidth() as the measured value, the same order that is passed
 * to resolveStyle. The layout is a CalorieSummaryBinding inflated in the constructor and added as
 * a child.
 */
package tv.every.delishkitchen.features.healthcare.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.page.SegmentMetrics;

import kotlin.Triple;

import app.core.TextLinkHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import app.resources.TextIds;

import app.binding6.CalorieSummaryBinding;

import app.model.NutrientType;

public final class HealthcareJudgeView extends LinearLayout {

    private final CalorieSummaryBinding binding;

    /**
     * The XML inflation path: mask 4 makes the delegating constructor replace defStyleAttr with 0
     * while keeping attributeSet.
     */
    public HealthcareJudgeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Grades the value against the inclusive range [minimum, maximum]: below gives low, inside
     * gives good, and anything else reaches the type switch. For example, minimum 18, maximum 25
     * and value 30 give high for SALT but good for DIETARY_FIBER. A NaN value fails both
     * comparisons and also reaches the switch. The second and third entries are the same color
     * resource, used for the text and the chip stroke.
     */
    private final Triple<Integer, Integer, Integer> resolveStyle(NutrientType nutrientType, float minimum, float maximum, float value) {
        if (minimum > value) {
            return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_low), Integer.valueOf(R.color.healthcare_judge_low), Integer.valueOf(R.color.healthcare_judge_low));
        }
        if (minimum <= value && value <= maximum) {
            return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_good), Integer.valueOf(R.color.healthcare_judge_good), Integer.valueOf(R.color.healthcare_judge_good));
        }
        // Above the target is still good for dietary fiber
        switch (nutrientType) {
            case DIETARY_FIBER:
                return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_good), Integer.valueOf(R.color.healthcare_judge_good), Integer.valueOf(R.color.healthcare_judge_good));
            default:
                return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_high), Integer.valueOf(R.color.healthcare_judge_high), Integer.valueOf(R.color.healthcare_judge_high));
        }
    }

    public final void setData(SegmentMetrics segmentMetrics) {
        Intrinsics.checkNotNullParameter(segmentMetrics, "data");
        // width and radius start as the measured value and the maximum and become the first two
        // updateBars arguments; only the DIETARY_FIBER and SACCHARIDE branches give them different
        // values.
        float width = segmentMetrics.getWidth();
        float radius = segmentMetrics.getRadius();
        View view = this.binding.chip;
        Intrinsics.checkNotNullExpressionValue(view, "binding.judgeChip");
        // Made visible again on every call because the SACCHARIDE branch hides it; otherwise a
        // view bound once to saccharide would keep the chip hidden for later types.
        view.setVisibility(View.VISIBLE);
        // Only saccharide shows the note instead of the target text
        boolean showNote = true;
        String labelText;
        String valueText;
        String unitText;
        boolean showTargetCalories;
        boolean colorChange;
        switch (segmentMetrics.getType()) {
            case CALORIE:
                // Calories are cut to int before formatCount, so a range of 1800.9 to 2200.4 shows
                // as 1800 and 2200. The other types keep decimals through formatDecimal.
                labelText = getContext().getString(TextIds.healthcare_target_calorie_range, TextLinkHelper.INSTANCE.formatCount((int) segmentMetrics.getHeight()), TextLinkHelper.INSTANCE.formatCount((int) segmentMetrics.getRadius()));
                Intrinsics.checkNotNullExpressionValue(labelText, "context.getString(\n     …oInt())\n                )");
                radius = segmentMetrics.getRadius();
                valueText = TextLinkHelper.INSTANCE.formatCount((int) segmentMetrics.getWidth());
                unitText = getContext().getString(TextIds.healthcare_unit_calorie);
                Intrinsics.checkNotNullExpressionValue(unitText, "context.getString(R.stri….healthcare_unit_calorie)");
                colorChange = false;
                showTargetCalories = true;
                showNote = false;
                break;
            case SALT:
                // Salt shows only the maximum as its target text.
                labelText = getContext().getString(TextIds.healthcare_target_max, TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getRadius()));
                Intrinsics.checkNotNullExpressionValue(labelText, "context.getString(\n     …getMax)\n                )");
                radius = segmentMetrics.getRadius();
                valueText = TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getWidth());
                unitText = getContext().getString(TextIds.healthcare_unit_gram);
                Intrinsics.checkNotNullExpressionValue(unitText, "context.getString(R.string.healthcare_unit_gram)");
                colorChange = false;
                showTargetCalories = true;
                showNote = false;
                break;
            case DIETARY_FIBER:
                labelText = getContext().getString(TextIds.healthcare_target_min, TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getHeight()));
                Intrinsics.checkNotNullExpressionValue(labelText, "context.getString(\n     …getMin)\n                )");
                // Only here does the chart's second argument become the minimum instead of the
                // maximum, and only here is colorChange true, so updateBars receives (value,
                // minimum, true, true).
                radius = segmentMetrics.getHeight();
                valueText = TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getWidth());
                unitText = getContext().getString(TextIds.healthcare_unit_gram);
                Intrinsics.checkNotNullExpressionValue(unitText, "context.getString(R.string.healthcare_unit_gram)");
                colorChange = true;
                showNote = false;
                showTargetCalories = colorChange;
                break;
            case SACCHARIDE:
                View chipView = this.binding.chip;
                Intrinsics.checkNotNullExpressionValue(chipView, "binding.judgeChip");
                // The chip is hidden and the chart gets the fixed arguments (0, 1, false, false)
                // whatever the data. labelText is empty but never seen, because showNote stays
                // true and keeps targetText gone.
                chipView.setVisibility(View.GONE);
                valueText = TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getWidth());
                unitText = getContext().getString(TextIds.healthcare_unit_gram);
                Intrinsics.checkNotNullExpressionValue(unitText, "context.getString(R.string.healthcare_unit_gram)");
                labelText = "";
                width = 0.0F;
                radius = 1.0F;
                colorChange = false;
                showTargetCalories = colorChange;
                break;
            default:
                // Any other type shows both bounds with decimals and passes the value and maximum
                // to the chart unchanged.
                labelText = getContext().getString(TextIds.healthcare_target_range, TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getHeight()), TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getRadius()));
                Intrinsics.checkNotNullExpressionValue(labelText, "context.getString(\n     …getMax)\n                )");
                valueText = TextLinkHelper.INSTANCE.formatDecimal(segmentMetrics.getWidth());
                unitText = getContext().getString(TextIds.healthcare_unit_gram);
                Intrinsics.checkNotNullExpressionValue(unitText, "context.getString(R.string.healthcare_unit_gram)");
                colorChange = false;
                showTargetCalories = true;
                showNote = false;
                break;
        }
        this.binding.summaryText.setText(segmentMetrics.getType().getLabel());
        View targetTextView = this.binding.labelText;
        Intrinsics.checkNotNullExpressionValue(targetTextView, "binding.targetText");
        // showNote ^ true is the negation, so targetText and noteText always get opposite
        // visibility.
        targetTextView.setVisibility(showNote ^ true ? View.VISIBLE : View.GONE);
        this.binding.labelText.setText(labelText);
        this.binding.valueText.setText(valueText);
        this.binding.unitText.setText(unitText);
        View noteTextView = this.binding.secondaryText;
        Intrinsics.checkNotNullExpressionValue(noteTextView, "binding.noteText");
        noteTextView.setVisibility(showNote ? View.VISIBLE : View.GONE);
        this.binding.chart.updateBars(width, radius, showTargetCalories, colorChange);
        // Grading uses the original metrics, not the overridden width and radius, so even for
        // SACCHARIDE the hidden chip still receives text and colors.
        Triple triple = resolveStyle(segmentMetrics.getType(), segmentMetrics.getHeight(), segmentMetrics.getRadius(), segmentMetrics.getWidth());
        int textId = ((Number) triple.component1()).intValue();
        int textColorId = ((Number) triple.component2()).intValue();
        int strokeColorId = ((Number) triple.component3()).intValue();
        this.binding.chip.setText(getContext().getString(textId));
        // Text color is resolved to an int through ContextCompat, while the stroke takes the
        // resource id directly.
        this.binding.chip.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), textColorId));
        this.binding.chip.setChipStrokeColorResource(strokeColorId);
    }

    /**
     * Bit value 2 in mask substitutes null for attributeSet and bit value 4 substitutes 0 for
     * defStyleAttr. For example, mask 4 gives 4 & 2 = 0, which keeps attributeSet, and 4 & 4 = 4,
     * which forces 0.
     */
    public HealthcareJudgeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HealthcareJudgeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added explicitly, so the binding root becomes
        // a child of this LinearLayout.
        CalorieSummaryBinding calorieSummaryBindingInflate = CalorieSummaryBinding.inflate(LayoutInflater.from(context), this, false);
        Intrinsics.checkNotNullExpressionValue(calorieSummaryBindingInflate, "inflate(inflater, this, false)");
        this.binding = calorieSummaryBindingInflate;
        addView(calorieSummaryBindingInflate.getRoot());
    }
}
