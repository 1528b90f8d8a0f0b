/*
 * Renders a single labeled nutrient bar. bind writes the title and the formatted measured value,
 * feeds the bar chart, and styles a chip from resolveStyle's low, good or high grade. getHeight()
 * serves as the minimum, getRadius() as the maximum and getWidth() as the value. The chip's color
 * ids come from DrawableIds. The layout is a NutrientBarChartBinding inflated in the constructor
 * and added as a child.
 */
package tv.every.delishkitchen.features.healthcare.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.ui.page.LabeledSegmentMetrics;

import kotlin.Triple;

import app.core.TextLinkHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.DrawableIds;
import app.resources.TextIds;

import app.binding6.NutrientBarChartBinding;

import app.model.NutrientType;

public final class HealthcarePfcJudgeView extends LinearLayout {

    private final NutrientBarChartBinding binding;

    public HealthcarePfcJudgeView(Context context, AttributeSet attributeSet) {
        // The XML inflation path: mask 4 keeps attributeSet and makes the delegating constructor
        // use 0 for defStyleAttr.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Same grading order: minimum greater than value gives low, a value inside the inclusive range
     * gives good, and anything else goes to the type switch. For example, minimum 50, maximum 65
     * and value 40 give low for every type.
     */
    private final Triple<Integer, Integer, Integer> resolveStyle(NutrientType nutrientType, float minimum, float maximum, float value) {
        if (minimum > value) {
            return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_low), Integer.valueOf(DrawableIds.healthcare_judge_low), Integer.valueOf(DrawableIds.healthcare_judge_low));
        }
        if (minimum <= value && value <= maximum) {
            return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_good), Integer.valueOf(DrawableIds.healthcare_judge_good), Integer.valueOf(DrawableIds.healthcare_judge_good));
        }
        // Above the target is still good for dietary fiber
        switch (nutrientType) {
            case DIETARY_FIBER:
                return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_good), Integer.valueOf(DrawableIds.healthcare_judge_good), Integer.valueOf(DrawableIds.healthcare_judge_good));
            default:
                return new Triple<>(Integer.valueOf(TextIds.healthcare_judge_high), Integer.valueOf(DrawableIds.healthcare_judge_high), Integer.valueOf(DrawableIds.healthcare_judge_high));
        }
    }

    /**
     * No per-type branching happens here, and chip visibility is left untouched. The chart
     * receives the maximum first and the value second, the reverse of the (value, maximum) order
     * HealthcareJudgeView passes.
     */
    public final void bind(LabeledSegmentMetrics labeledSegmentMetrics) {
        Intrinsics.checkNotNullParameter(labeledSegmentMetrics, "data");
        this.binding.secondTextView.setText(labeledSegmentMetrics.getTitle());
        // Only the value is formatted, and always with formatDecimal, so no type is cut to an
        // integer.
        this.binding.firstTextView.setText(TextLinkHelper.INSTANCE.formatDecimal(labeledSegmentMetrics.getWidth()));
        this.binding.barChartView.updateBars(labeledSegmentMetrics.getRadius(), labeledSegmentMetrics.getWidth());
        Triple<Integer, Integer, Integer> tripleResolveStyle = resolveStyle(labeledSegmentMetrics.getType(), labeledSegmentMetrics.getHeight(), labeledSegmentMetrics.getRadius(), labeledSegmentMetrics.getWidth());
        int textId = tripleResolveStyle.component1().intValue();
        int textColorId = tripleResolveStyle.component2().intValue();
        int strokeColorId = tripleResolveStyle.component3().intValue();
        this.binding.chip.setText(getContext().getString(textId));
        // Text color is resolved through ContextCompat.getColor, while the stroke is set from the
        // resource id directly.
        this.binding.chip.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), textColorId));
        this.binding.chip.setChipStrokeColorResource(strokeColorId);
    }

    public HealthcarePfcJudgeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // mask 4 from the two-argument constructor keeps attributeSet and zeroes defStyleAttr; bit
        // value 2 would also drop attributeSet.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HealthcarePfcJudgeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot is false, so the root is attached only by the explicit addView that
        // follows.
        NutrientBarChartBinding nutrientBarChartBindingInflate = NutrientBarChartBinding.inflate(LayoutInflater.from(context), this, false);
        Intrinsics.checkNotNullExpressionValue(nutrientBarChartBindingInflate, "inflate(inflater, this, false)");
        this.binding = nutrientBarChartBindingInflate;
        addView(nutrientBarChartBindingInflate.getRoot());
    }
}
