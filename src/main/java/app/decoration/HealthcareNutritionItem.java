/*
 * Renders a daily nutrition card: intake calories with their target range, a shortage, appropriate
 * or excess chip, a calorie bar, and protein, lipid and carbohydrate judge views.
 * NutritionViewData carries the numbers, while isPremium and isRegistered pick which overlay
 * covers the card and whether the nutrient views show the view data or fixed values. Each button
 * forwards its tap to one NutritionListener method through a static dispatch helper. bind sets
 * every text, color, visibility and listener it touches, so it can rerun on a recycled row.
 */
package app.decoration;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.page.LabeledSegmentMetrics;

import app.core.TextLinkHelper;

import app.resources.DrawableIds;
import app.resources.IdResources;
import app.resources.TextIds;

import app.binding6.NutritionItemBinding;

import app.model.NutrientType;

import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareCalorieBarChartView;
import tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView;

import kotlin.jvm.internal.Intrinsics;

public final class HealthcareNutritionItem extends com.xwray.groupie.viewbinding.BindableItem {

    /**
     * Immutable source of every figure the card shows.
     */
    private final NutritionViewData viewData;

    private final NutritionListener listener;

    /**
     * When true, the nutrient judge views show fixed values and, unless isRegistered is also true,
     * the premium overlay is shown.
     */
    private final boolean isPremium;

    /**
     * When true, the registration overlay is shown and the premium overlay is hidden, whatever
     * isPremium is.
     */
    private final boolean isRegistered;

    /**
     * One method per tappable control: calorie, registration, PFC and premium buttons.
     */
    public interface NutritionListener {
        void onCalorieClick();
        void onRegistClick();
        void onPfcClick();
        void onPremiumClick();
    }

    /**
     * Only the view data and listener are null-checked; the two flags are primitives stored as
     * given.
     */
    public HealthcareNutritionItem(boolean isPremium, boolean isRegistered, NutritionViewData nutritionViewData, NutritionListener nutritionListener) {
        Intrinsics.checkNotNullParameter(nutritionViewData, "viewData");
        Intrinsics.checkNotNullParameter(nutritionListener, "listener");
        this.isPremium = isPremium;
        this.isRegistered = isRegistered;
        this.viewData = nutritionViewData;
        this.listener = nutritionListener;
    }

    /**
     * Each dispatch helper below is the target of one click lambda in bind and only calls the
     * matching listener method.
     */
    private static final void dispatchCalorieClick(HealthcareNutritionItem healthcareNutritionItem, View view) {
        Intrinsics.checkNotNullParameter(healthcareNutritionItem, "this$0");
        healthcareNutritionItem.listener.onCalorieClick();
    }

    private static final void dispatchRegistClick(HealthcareNutritionItem healthcareNutritionItem, View view) {
        Intrinsics.checkNotNullParameter(healthcareNutritionItem, "this$0");
        healthcareNutritionItem.listener.onRegistClick();
    }

    private static final void dispatchPfcClick(HealthcareNutritionItem healthcareNutritionItem, View view) {
        Intrinsics.checkNotNullParameter(healthcareNutritionItem, "this$0");
        healthcareNutritionItem.listener.onPfcClick();
    }

    private static final void dispatchPremiumClick(HealthcareNutritionItem healthcareNutritionItem, View view) {
        Intrinsics.checkNotNullParameter(healthcareNutritionItem, "this$0");
        healthcareNutritionItem.listener.onPremiumClick();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The cast holds because Groupie hands back the binding that initializeViewBinding
        // created.
        bind((NutritionItemBinding) viewBinding, position);
    }

    @Override
    protected NutritionItemBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        NutritionItemBinding binding = NutritionItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        return binding;
    }

    @Override
    public int getLayout() {
        // Groupie uses this id as the view type, so rows with this layout share recycled views.
        return IdResources.healthcare_nutrition_item;
    }

    /**
     * Sets every click listener, text and visibility on each call, so a recycled row keeps nothing
     * from a previous item.
     */
    public void bind(NutritionItemBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Taken from the root view, so string and color lookups follow the row's current
        // configuration.
        Context context = viewBinding.getRoot().getContext();
        viewBinding.calorieButton.setOnClickListener(view -> dispatchCalorieClick(HealthcareNutritionItem.this, view));
        viewBinding.registButton.setOnClickListener(view -> dispatchRegistClick(HealthcareNutritionItem.this, view));
        // Calorie numbers go through formatCount, so the total and both range ends share one
        // format.
        viewBinding.totalCalorieText.setText(TextLinkHelper.INSTANCE.formatCount(this.viewData.getTotalIntakeCalorie()));
        // The range string is filled with the formatted minimum then maximum, so the resource's
        // placeholders must take them in that order.
        viewBinding.calorieRangeText.setText(context.getString(TextIds.healthcare_calorie_range, new Object[]{TextLinkHelper.INSTANCE.formatCount(this.viewData.getMinCalorie()), TextLinkHelper.INSTANCE.formatCount(this.viewData.getMaxCalorie())}));
        // Chip choice, e.g. min 1500, max 2200: intake 1400 is a shortage, 1800 appropriate (both
        // bounds inclusive), 2300 excess. If min exceeds max, no intake is appropriate: below min
        // is a shortage and the rest is excess.
        if (this.viewData.getMinCalorie() > this.viewData.getTotalIntakeCalorie()) {
            // Each branch sets text, text color and chip stroke from the same color resource, so
            // the chip stays one color.
            viewBinding.calorieJudgeChip.setText(context.getString(TextIds.healthcare_calorie_shortage));
            viewBinding.calorieJudgeChip.setTextColor(ContextCompat.getColor(context, DrawableIds.healthcare_calorie_shortage));
            viewBinding.calorieJudgeChip.setChipStrokeColorResource(DrawableIds.healthcare_calorie_shortage);
        } else if (this.viewData.getMinCalorie() <= this.viewData.getTotalIntakeCalorie() && this.viewData.getTotalIntakeCalorie() <= this.viewData.getMaxCalorie()) {
            viewBinding.calorieJudgeChip.setText(context.getString(TextIds.healthcare_calorie_appropriate));
            viewBinding.calorieJudgeChip.setTextColor(ContextCompat.getColor(context, DrawableIds.healthcare_calorie_appropriate));
            viewBinding.calorieJudgeChip.setChipStrokeColorResource(DrawableIds.healthcare_calorie_appropriate);
        } else {
            viewBinding.calorieJudgeChip.setText(context.getString(TextIds.healthcare_calorie_excess));
            viewBinding.calorieJudgeChip.setTextColor(ContextCompat.getColor(context, DrawableIds.healthcare_calorie_excess));
            viewBinding.calorieJudgeChip.setChipStrokeColorResource(DrawableIds.healthcare_calorie_excess);
        }
        // checkNotNullExpressionValue throws if the binding's view reference is null, before the
        // chart is touched.
        HealthcareCalorieBarChartView calorieBarChartView = viewBinding.calorieBarChartView;
        Intrinsics.checkNotNullExpressionValue(calorieBarChartView, "viewBinding.calorieBarChartView");
        // Only the maximum, not the minimum, reaches the bar chart, with both flags fixed.
        calorieBarChartView.updateBars(this.viewData.getMaxCalorie(), this.viewData.getTotalIntakeCalorie(), true, false);
        View registFilterLayout = viewBinding.registFilterLayout;
        Intrinsics.checkNotNullExpressionValue(registFilterLayout, "viewBinding.registFilterLayout");
        // The registration overlay shows only when isRegistered is true.
        registFilterLayout.setVisibility(!this.isRegistered ? View.GONE : View.VISIBLE);
        View premiumFilterLayout = viewBinding.premiumFilterLayout;
        Intrinsics.checkNotNullExpressionValue(premiumFilterLayout, "viewBinding.premiumFilterLayout");
        // Visible only when isPremium is true and isRegistered is false, so at most one of the two
        // overlays is ever visible.
        premiumFilterLayout.setVisibility(this.isRegistered || !this.isPremium ? View.GONE : View.VISIBLE);
        TextView linkText = viewBinding.linkText;
        // ORing in the underline flag keeps the paint flags already set on the text.
        linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewBinding.pfcButton.setOnClickListener(view -> dispatchPfcClick(HealthcareNutritionItem.this, view));
        viewBinding.premiumButton.setOnClickListener(view -> dispatchPremiumClick(HealthcareNutritionItem.this, view));
        // When isPremium is set, fixed placeholder values replace the real intake figures
        HealthcarePfcJudgeView proteinJudgeView = viewBinding.proteinJudgeView;
        // Each LabeledSegmentMetrics takes the nutrient type, its label, then intake, minimum and
        // maximum, in that order.
        NutrientType proteinType = NutrientType.PROTEIN;
        // Labels come from string resources; the null check only guards the platform return.
        String proteinLabel = context.getString(TextIds.healthcare_pfc_protein);
        Intrinsics.checkNotNullExpressionValue(proteinLabel, "context.getString(R.string.healthcare_pfc_protein)");
        // isPremium is tested per argument, so all three values come from one source: either the
        // fixed trio or the view data's intake, minimum and maximum.
        proteinJudgeView.bind(new LabeledSegmentMetrics(proteinType, proteinLabel, this.isPremium ? 60.9f : this.viewData.getTotalIntakeProtein(), this.isPremium ? 54.1f : this.viewData.getMinProtein(), this.isPremium ? 83.3f : this.viewData.getMaxProtein()));
        HealthcarePfcJudgeView lipidJudgeView = viewBinding.lipidJudgeView;
        NutrientType lipidType = NutrientType.LIPID;
        String lipidLabel = context.getString(TextIds.healthcare_pfc_lipid);
        Intrinsics.checkNotNullExpressionValue(lipidLabel, "context.getString(R.string.healthcare_pfc_lipid)");
        // Same argument order as protein, drawn from the lipid fields.
        lipidJudgeView.bind(new LabeledSegmentMetrics(lipidType, lipidLabel, this.isPremium ? 67.6f : this.viewData.getTotalIntakeLipid(), this.isPremium ? 37.0f : this.viewData.getMinLipid(), this.isPremium ? 55.5f : this.viewData.getMaxLipid()));
        HealthcarePfcJudgeView carbohydrateJudgeView = viewBinding.carbohydrateJudgeView;
        NutrientType carbohydrateType = NutrientType.CARBOHYDRATE;
        String carbohydrateLabel = context.getString(TextIds.healthcare_pfc_carbohydrate);
        Intrinsics.checkNotNullExpressionValue(carbohydrateLabel, "context.getString(R.stri\u2026lthcare_pfc_carbohydrate)");
        // Same argument order again, drawn from the carbohydrate fields.
        carbohydrateJudgeView.bind(new LabeledSegmentMetrics(carbohydrateType, carbohydrateLabel, this.isPremium ? 198.5f : this.viewData.getTotalIntakeCarbohydrate(), this.isPremium ? 208.2f : this.viewData.getMinCarbohydrate(), this.isPremium ? 270.6f : this.viewData.getMaxCarbohydrate()));
    }

    /**
     * Immutable value holder for one card's figures: calories are whole numbers, nutrients are
     * floats, and each has a minimum, a maximum and a total intake.
     */
    public static final class NutritionViewData {

        private final int maxCalorie;

        private final int minCalorie;

        private final float maxProtein;

        private final float minProtein;

        private final float maxLipid;

        private final float minLipid;

        private final float maxCarbohydrate;

        private final float minCarbohydrate;

        private final int totalIntakeCalorie;

        private final float totalIntakeProtein;

        private final float totalIntakeLipid;

        private final float totalIntakeCarbohydrate;

        /**
         * Getters only read; no field changes after construction.
         */
        public final int getMaxCalorie() {
            return this.maxCalorie;
        }

        public final int getMinCalorie() {
            return this.minCalorie;
        }

        public final float getMaxProtein() {
            return this.maxProtein;
        }

        public final float getMinProtein() {
            return this.minProtein;
        }

        public final float getMaxLipid() {
            return this.maxLipid;
        }

        public final float getMinLipid() {
            return this.minLipid;
        }

        public final float getMaxCarbohydrate() {
            return this.maxCarbohydrate;
        }

        public final float getMinCarbohydrate() {
            return this.minCarbohydrate;
        }

        public final int getTotalIntakeCalorie() {
            return this.totalIntakeCalorie;
        }

        public final float getTotalIntakeProtein() {
            return this.totalIntakeProtein;
        }

        public final float getTotalIntakeLipid() {
            return this.totalIntakeLipid;
        }

        public final float getTotalIntakeCarbohydrate() {
            return this.totalIntakeCarbohydrate;
        }

        /**
         * Same-typed parameters sit side by side, max before min for each nutrient and totals
         * last, so a swapped argument compiles silently; no range check is made, so min may exceed
         * max.
         */
        public NutritionViewData(int maxCalorie, int minCalorie, float maxProtein, float minProtein, float maxLipid, float minLipid, float maxCarbohydrate, float minCarbohydrate, int totalIntakeCalorie, float totalIntakeProtein, float totalIntakeLipid, float totalIntakeCarbohydrate) {
            this.maxCalorie = maxCalorie;
            this.minCalorie = minCalorie;
            this.maxProtein = maxProtein;
            this.minProtein = minProtein;
            this.maxLipid = maxLipid;
            this.minLipid = minLipid;
            this.maxCarbohydrate = maxCarbohydrate;
            this.minCarbohydrate = minCarbohydrate;
            this.totalIntakeCalorie = totalIntakeCalorie;
            this.totalIntakeProtein = totalIntakeProtein;
            this.totalIntakeLipid = totalIntakeLipid;
            this.totalIntakeCarbohydrate = totalIntakeCarbohydrate;
        }

        /**
         * Compares every field; floats go through Float.compare, so NaN equals NaN and 0.0f
         * differs from -0.0f.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof also rejects null, so equals(null) is false.
            if (!(obj instanceof NutritionViewData)) {
                return false;
            }
            NutritionViewData other = (NutritionViewData) obj;
            // Fields are checked in declaration order and the first mismatch returns false.
            if (this.maxCalorie != other.maxCalorie) {
                return false;
            }
            if (this.minCalorie != other.minCalorie) {
                return false;
            }
            if (Float.compare(this.maxProtein, other.maxProtein) != 0) {
                return false;
            }
            if (Float.compare(this.minProtein, other.minProtein) != 0) {
                return false;
            }
            if (Float.compare(this.maxLipid, other.maxLipid) != 0) {
                return false;
            }
            if (Float.compare(this.minLipid, other.minLipid) != 0) {
                return false;
            }
            if (Float.compare(this.maxCarbohydrate, other.maxCarbohydrate) != 0) {
                return false;
            }
            if (Float.compare(this.minCarbohydrate, other.minCarbohydrate) != 0) {
                return false;
            }
            if (this.totalIntakeCalorie != other.totalIntakeCalorie) {
                return false;
            }
            if (Float.compare(this.totalIntakeProtein, other.totalIntakeProtein) != 0) {
                return false;
            }
            if (Float.compare(this.totalIntakeLipid, other.totalIntakeLipid) != 0) {
                return false;
            }
            return Float.compare(this.totalIntakeCarbohydrate, other.totalIntakeCarbohydrate) == 0;
        }

        @Override
        public int hashCode() {
            // Folds all twelve fields in declaration order with multiplier 31; int overflow wraps,
            // which is harmless for hashing, and Float.hashCode agrees with the Float.compare
            // equality above.
            return (((((((((((((((((((((Integer.hashCode(this.maxCalorie) * 31) + Integer.hashCode(this.minCalorie)) * 31) + Float.hashCode(this.maxProtein)) * 31) + Float.hashCode(this.minProtein)) * 31) + Float.hashCode(this.maxLipid)) * 31) + Float.hashCode(this.minLipid)) * 31) + Float.hashCode(this.maxCarbohydrate)) * 31) + Float.hashCode(this.minCarbohydrate)) * 31) + Integer.hashCode(this.totalIntakeCalorie)) * 31) + Float.hashCode(this.totalIntakeProtein)) * 31) + Float.hashCode(this.totalIntakeLipid)) * 31) + Float.hashCode(this.totalIntakeCarbohydrate);
        }

        @Override
        public String toString() {
            // The label reads ViewData rather than the class name, so logs show that prefix.
            return "ViewData(maxCalorie=" + this.maxCalorie + ", minCalorie=" + this.minCalorie + ", maxProtein=" + this.maxProtein + ", minProtein=" + this.minProtein + ", maxLipid=" + this.maxLipid + ", minLipid=" + this.minLipid + ", maxCarbohydrate=" + this.maxCarbohydrate + ", minCarbohydrate=" + this.minCarbohydrate + ", totalIntakeCalorie=" + this.totalIntakeCalorie + ", totalIntakeProtein=" + this.totalIntakeProtein + ", totalIntakeLipid=" + this.totalIntakeLipid + ", totalIntakeCarbohydrate=" + this.totalIntakeCarbohydrate + ")";
        }
    }
}
