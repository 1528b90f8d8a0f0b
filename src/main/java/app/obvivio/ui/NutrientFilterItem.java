/*
 * Renders one list row that shows seven nutrient segment views and four action buttons, plus at
 * most one of three overlay layouts chosen from the registered, enabled and premium flags.
 * NutrientFilterData carries the seven SegmentMetrics values and the enabled flag. bind copies
 * each value into its segment view and sends every button tap through a static helper to the
 * matching ObviVioMenuListener callback. All state is final and fixed at construction, so binding
 * the same item again gives the same result.
 */
package app.obvivio.ui;

import android.view.MotionEvent;
import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding6.FilterItemBinding;
import app.resources.IdResources;
import app.ui.page.SegmentMetrics;

public final class NutrientFilterItem extends BindableItem<FilterItemBinding> {
    private final NutrientFilterData filterData;
    private final ObviVioMenuListener filterListener;
    private final boolean isPremium;
    private final boolean isRegistered;

    /**
     * Immutable holder for the seven nutrient metrics that bind shows, plus the isEnabled flag.
     * When the item is not registered, that flag chooses between the no-input overlay and the
     * premium check.
     */
    public static final class NutrientFilterData {
        private final SegmentMetrics calorieData;
        private final SegmentMetrics carbohydrateData;
        private final SegmentMetrics dietaryFiberData;
        private final boolean isEnabled;
        private final SegmentMetrics lipidData;
        private final SegmentMetrics proteinData;
        private final SegmentMetrics saccharideData;
        private final SegmentMetrics saltData;

        /**
         * Arguments come in the order calorie, carbohydrate, lipid, protein, salt, dietary fiber,
         * saccharide. This matches neither the field order nor the segment slot numbering, so
         * callers must follow this order exactly or values land in the wrong fields.
         */
        public NutrientFilterData(boolean isEnabled, SegmentMetrics calorieData, SegmentMetrics carbohydrateData, SegmentMetrics lipidData, SegmentMetrics proteinData, SegmentMetrics saltData, SegmentMetrics dietaryFiberData, SegmentMetrics saccharideData) {
            this.isEnabled = isEnabled;
            this.calorieData = calorieData;
            this.carbohydrateData = carbohydrateData;
            this.lipidData = lipidData;
            this.proteinData = proteinData;
            this.saltData = saltData;
            this.dietaryFiberData = dietaryFiberData;
            this.saccharideData = saccharideData;
        }

        public final SegmentMetrics getCalorieData() {
            return this.calorieData;
        }

        public final SegmentMetrics getCarbohydrateData() {
            return this.carbohydrateData;
        }

        public final SegmentMetrics getDietaryFiberData() {
            return this.dietaryFiberData;
        }

        public final SegmentMetrics getLipidData() {
            return this.lipidData;
        }

        public final SegmentMetrics getProteinData() {
            return this.proteinData;
        }

        public final SegmentMetrics getSaccharideData() {
            return this.saccharideData;
        }

        public final SegmentMetrics getSaltData() {
            return this.saltData;
        }

        public final boolean isEnabled() {
            return this.isEnabled;
        }
    }

    @Override
    public int getLayout() {
        return IdResources.item_nutrient_filter;
    }

    public NutrientFilterItem(boolean isPremium, boolean isRegistered, NutrientFilterData nutrientFilterData, ObviVioMenuListener filterActionListener) {
        // Passes a fixed id of 0, so every instance of this item reports the same id to the
        // adapter.
        super(0L);
        this.isPremium = isPremium;
        this.isRegistered = isRegistered;
        this.filterData = nutrientFilterData;
        this.filterListener = filterActionListener;
    }

    @Override
    protected FilterItemBinding initializeViewBinding(View view) {
        FilterItemBinding bind = FilterItemBinding.bind(view);
        return bind;
    }

    // Consumes every touch so the views underneath cannot be used.
    private static boolean blockTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Each of these four helpers forwards a tap to one listener callback; bind decides which view
     * triggers which helper.
     */
    private static void onFirstActionClick(NutrientFilterItem nutrientFilterItem, View view) {
        nutrientFilterItem.filterListener.onAddClicked();
    }

    private static void onSecondActionClick(NutrientFilterItem nutrientFilterItem, View view) {
        nutrientFilterItem.filterListener.onSearchClicked();
    }

    private static void onThirdActionClick(NutrientFilterItem nutrientFilterItem, View view) {
        nutrientFilterItem.filterListener.onCopyClicked();
    }

    private static void onFourthActionClick(NutrientFilterItem nutrientFilterItem, View view) {
        nutrientFilterItem.filterListener.onAddObviVioClicked();
    }

    @Override
    public void bind(FilterItemBinding filterItemBinding, int position) {
        View registFilterLayout = filterItemBinding.registFilterLayout;
        // Registration wins: when isRegistered is true this is the only overlay shown, because the
        // other two both require it to be false.
        registFilterLayout.setVisibility(this.isRegistered ? View.VISIBLE : View.GONE);
        View noInputFilterLayout = filterItemBinding.noInputFilterLayout;
        boolean showPremiumLayout = false;
        // Shown only when unregistered and enabled. For example, isRegistered=false and
        // isEnabled=true make this VISIBLE and leave the premium layout GONE, since that one needs
        // isEnabled=false.
        noInputFilterLayout.setVisibility(!this.isRegistered && this.filterData.isEnabled() ? View.VISIBLE : View.GONE);
        // The touch blocker is attached on every bind whether or not the layout is shown. A GONE
        // view gets no touch events, so the blocker only takes effect while this overlay is
        // visible over the content.
        filterItemBinding.noInputFilterLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                return NutrientFilterItem.blockTouch(touchedView, motionEvent);
            }
        });
        View needPremiumFilterLayout = filterItemBinding.needPremiumFilterLayout;
        // The premium overlay needs all three flags false. With isRegistered=false,
        // isEnabled=false and isPremium=true, none of the three overlays is visible and the
        // segments beneath stay reachable.
        if (!this.isRegistered && !this.filterData.isEnabled() && !this.isPremium) {
            showPremiumLayout = true;
        }
        needPremiumFilterLayout.setVisibility(showPremiumLayout ? View.VISIBLE : View.GONE);
        // Slot names do not follow the call order: first is calorie, second carbohydrate, third
        // dietary fiber, fourth lipid, fifth protein, sixth saccharide, seventh salt.
        filterItemBinding.judgeFirst.setData(this.filterData.getCalorieData());
        filterItemBinding.judgeSecond.setData(this.filterData.getCarbohydrateData());
        filterItemBinding.judgeFourth.setData(this.filterData.getLipidData());
        filterItemBinding.judgeFifth.setData(this.filterData.getProteinData());
        filterItemBinding.judgeSeventh.setData(this.filterData.getSaltData());
        filterItemBinding.judgeThird.setData(this.filterData.getDietaryFiberData());
        filterItemBinding.judgeSixth.setData(this.filterData.getSaccharideData());
        // Listeners are set again on every bind, replacing any left on a recycled view, so taps
        // always reach this item's listener. The section layout maps to onAddClicked, the action
        // button to onSearchClicked, the secondary button to onCopyClicked and the option button
        // to onAddObviVioClicked.
        filterItemBinding.sectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                NutrientFilterItem.onFirstActionClick(NutrientFilterItem.this, clickedView);
            }
        });
        filterItemBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                NutrientFilterItem.onSecondActionClick(NutrientFilterItem.this, clickedView);
            }
        });
        filterItemBinding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                NutrientFilterItem.onThirdActionClick(NutrientFilterItem.this, clickedView);
            }
        });
        filterItemBinding.optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                NutrientFilterItem.onFourthActionClick(NutrientFilterItem.this, clickedView);
            }
        });
    }
}
