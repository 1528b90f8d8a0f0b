/*
 * Turns a list of HealthcareHomeDto sections into the rows of a Groupie adapter for the healthcare
 * home screen. buildItems walks the DTOs in order and maps each known section type to a nutrition
 * summary item, a meal-record grid or a physical-record card. It then appends an optional image
 * banner and places all of this in one Section, followed by the itemAdapter Section.
 * setCampaignBannerVisible touches only itemAdapter, so it can be called at any time and its state
 * survives later rebuilds. The listeners and flags are fixed at construction and handed to the
 * items that each rebuild creates.
 */
package app.decoration;

import app.model.ReportSection;
import app.ui.page.ScreenBindingFragment;
import app.ui.page.SecondaryScreenBindingFragment;

import java.util.Iterator;
import java.util.List;

import tv.every.delishkitchen.core.model.healthcare.GoalNutrientQuantityDto;
import tv.every.delishkitchen.core.model.healthcare.HealthcareHomeDto;
import tv.every.delishkitchen.core.model.healthcare.IntakeNutrientQuantityDto;
import tv.every.delishkitchen.core.model.healthcare.ObviVioDto;
import tv.every.delishkitchen.core.model.healthcare.NutrientBalanceDto;
import tv.every.delishkitchen.core.model.healthcare.QuantityDto;

import com.xwray.groupie.GroupAdapter;

public final class HealthcareHomeItemList extends GroupAdapter {

    /**
     * When true, this suppresses the image banner at the end of the list and also makes the
     * nutrition item's first flag false.
     */
    private final boolean hideBanner;
    private final boolean isGuest;
    private final boolean showProgress;
    private final String bannerMessage;
    private final HealthcareNutritionItem.NutritionListener calorieListener;
    private final ObviVioButtonItem.ItemListener recordListener;
    private final PhysicalRecordItem.PhysicalRecordListener physicalRecordListener;
    private final HealthcareImageItem.ImageListener bannerListener;
    private final HealthcareButtonItem.ButtonListener campaignBannerListener;
    /**
     * Section that holds at most one campaign button. It lives as long as the adapter and is
     * re-added after the content Section on every buildItems.
     */
    private final com.xwray.groupie.Section itemAdapter;

    public HealthcareHomeItemList(
        boolean hideBanner,
        boolean isGuest,
        boolean showProgress,
        String bannerMessage,
        HealthcareNutritionItem.NutritionListener calorieListener,
        ObviVioButtonItem.ItemListener recordListener,
        PhysicalRecordItem.PhysicalRecordListener physicalRecordListener,
        HealthcareImageItem.ImageListener bannerListener,
        HealthcareButtonItem.ButtonListener campaignBannerListener
    ) {
        super();
        this.hideBanner = hideBanner;
        this.isGuest = isGuest;
        this.showProgress = showProgress;
        this.bannerMessage = bannerMessage;
        this.calorieListener = calorieListener;
        this.recordListener = recordListener;
        this.physicalRecordListener = physicalRecordListener;
        this.bannerListener = bannerListener;
        this.campaignBannerListener = campaignBannerListener;
        this.itemAdapter = new com.xwray.groupie.Section();
    }

    /**
     * Rebuilds from scratch. clear() drops every group, including itemAdapter, which is why
     * itemAdapter is added again at the end. Entries whose type matches no ReportSection key add
     * nothing. For example, [MEAL_RECORDS, SUMMARY, PHYSICAL_RECORD] gives
     * SecondaryScreenBindingFragment, ObviVioListItem, ScreenBindingFragment,
     * HealthcareNutritionItem, PhysicalRecordItem. Each element is cast to HealthcareHomeDto, so
     * any other element type throws ClassCastException.
     */
    public final void buildItems(List itemList) {
        clear();
        com.xwray.groupie.Section items = new com.xwray.groupie.Section();
        Iterator it = itemList.iterator();
        while (it.hasNext()) {
            HealthcareHomeDto healthcareHomeDto = (HealthcareHomeDto) it.next();
            String type = healthcareHomeDto.getType();
            if (kotlin.jvm.internal.Intrinsics.areEqual(type, ReportSection.SUMMARY.getKey())) {
                // The ScreenBindingFragment divider goes before a summary only when something was
                // already added, so a summary at the top has no divider above it.
                if (items.getItemCount() != 0) {
                    items.add(new ScreenBindingFragment());
                }
                NutrientBalanceDto nutrientBalance = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity;
                // Each goal value walks nutrientBalance, then goalNutrientQuantity, then the
                // nutrient, then max or min, and a null at any step gives 0. The float calorie
                // goal is truncated by intValue, so a max of 2199.9 becomes 2199.
                QuantityDto calorie = (nutrientBalance == null || (goalNutrientQuantity = nutrientBalance.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity.getCalorie();
                Float calorieMax;
                int maxCalorie = (calorie == null || (calorieMax = calorie.getMax()) == null) ? 0 : calorieMax.intValue();
                NutrientBalanceDto nutrientBalance2 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity2;
                QuantityDto calorie2 = (nutrientBalance2 == null || (goalNutrientQuantity2 = nutrientBalance2.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity2.getCalorie();
                Float calorieMin;
                int minCalorie = (calorie2 == null || (calorieMin = calorie2.getMin()) == null) ? 0 : calorieMin.intValue();
                NutrientBalanceDto nutrientBalance3 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity3;
                QuantityDto protein = (nutrientBalance3 == null || (goalNutrientQuantity3 = nutrientBalance3.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity3.getProtein();
                Float proteinMax;
                // Protein, lipid and carbohydrate goals keep their float values. A missing one
                // becomes 0.0f, so the item receives the same value for a missing goal as for a
                // zero goal.
                float maxProtein = (protein == null || (proteinMax = protein.getMax()) == null) ? 0.0f : proteinMax.floatValue();
                NutrientBalanceDto nutrientBalance4 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity4;
                QuantityDto protein2 = (nutrientBalance4 == null || (goalNutrientQuantity4 = nutrientBalance4.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity4.getProtein();
                Float proteinMin;
                float minProtein = (protein2 == null || (proteinMin = protein2.getMin()) == null) ? 0.0f : proteinMin.floatValue();
                NutrientBalanceDto nutrientBalance5 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity5;
                QuantityDto lipid = (nutrientBalance5 == null || (goalNutrientQuantity5 = nutrientBalance5.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity5.getLipid();
                Float lipidMax;
                float maxLipid = (lipid == null || (lipidMax = lipid.getMax()) == null) ? 0.0f : lipidMax.floatValue();
                NutrientBalanceDto nutrientBalance6 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity6;
                QuantityDto lipid2 = (nutrientBalance6 == null || (goalNutrientQuantity6 = nutrientBalance6.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity6.getLipid();
                Float lipidMin;
                float minLipid = (lipid2 == null || (lipidMin = lipid2.getMin()) == null) ? 0.0f : lipidMin.floatValue();
                NutrientBalanceDto nutrientBalance7 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity7;
                QuantityDto carbohydrate = (nutrientBalance7 == null || (goalNutrientQuantity7 = nutrientBalance7.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity7.getCarbohydrate();
                Float carbohydrateMax;
                float maxCarbohydrate = (carbohydrate == null || (carbohydrateMax = carbohydrate.getMax()) == null) ? 0.0f : carbohydrateMax.floatValue();
                NutrientBalanceDto nutrientBalance8 = healthcareHomeDto.getNutrientBalance();
                GoalNutrientQuantityDto goalNutrientQuantity8;
                QuantityDto carbohydrate2 = (nutrientBalance8 == null || (goalNutrientQuantity8 = nutrientBalance8.getGoalNutrientQuantity()) == null) ? null : goalNutrientQuantity8.getCarbohydrate();
                Float carbohydrateMin;
                float minCarbohydrate = (carbohydrate2 == null || (carbohydrateMin = carbohydrate2.getMin()) == null) ? 0.0f : carbohydrateMin.floatValue();
                NutrientBalanceDto nutrientBalance9 = healthcareHomeDto.getNutrientBalance();
                IntakeNutrientQuantityDto intakeNutrientQuantity = nutrientBalance9 == null ? null : nutrientBalance9.getIntakeNutrientQuantity();
                // Each intake total defaults to 0 when nutrientBalance or intakeNutrientQuantity
                // is null, and otherwise takes the getter's value as is.
                int totalIntakeCalorie = intakeNutrientQuantity == null ? 0 : intakeNutrientQuantity.getCalorie();
                NutrientBalanceDto nutrientBalance10 = healthcareHomeDto.getNutrientBalance();
                IntakeNutrientQuantityDto intakeNutrientQuantity2 = nutrientBalance10 == null ? null : nutrientBalance10.getIntakeNutrientQuantity();
                float totalIntakeProtein = intakeNutrientQuantity2 == null ? 0.0f : intakeNutrientQuantity2.getProtein();
                NutrientBalanceDto nutrientBalance11 = healthcareHomeDto.getNutrientBalance();
                IntakeNutrientQuantityDto intakeNutrientQuantity3 = nutrientBalance11 == null ? null : nutrientBalance11.getIntakeNutrientQuantity();
                float totalIntakeLipid = intakeNutrientQuantity3 == null ? 0.0f : intakeNutrientQuantity3.getLipid();
                NutrientBalanceDto nutrientBalance12 = healthcareHomeDto.getNutrientBalance();
                IntakeNutrientQuantityDto intakeNutrientQuantity4 = nutrientBalance12 == null ? null : nutrientBalance12.getIntakeNutrientQuantity();
                float totalIntakeCarbohydrate = intakeNutrientQuantity4 == null ? 0.0f : intakeNutrientQuantity4.getCarbohydrate();
                // The first flag is true only when hideBanner and isGuest are both false. The
                // twelve values go in as max then min for calorie, protein, lipid and
                // carbohydrate, then the four intake totals.
                HealthcareNutritionItem healthcareNutritionItem = new HealthcareNutritionItem(!this.hideBanner && !this.isGuest, this.showProgress, new HealthcareNutritionItem.NutritionViewData(maxCalorie, minCalorie, maxProtein, minProtein, maxLipid, minLipid, maxCarbohydrate, minCarbohydrate, totalIntakeCalorie, totalIntakeProtein, totalIntakeLipid, totalIntakeCarbohydrate), this.calorieListener);
                items.add(healthcareNutritionItem);
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, ReportSection.MEAL_RECORDS.getKey())) {
                List<ObviVioDto> mealRecords = healthcareHomeDto.getMealRecords();
                // A null mealRecords list adds nothing, not even the divider. An empty list still
                // adds both rows, and the grid then shows a button with no record for every meal
                // type.
                if (mealRecords != null) {
                    items.add(new SecondaryScreenBindingFragment());
                    ObviVioListItem listItem = new ObviVioListItem(mealRecords, this.recordListener);
                    items.add(listItem);
                }
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(type, ReportSection.PHYSICAL_RECORD.getKey())) {
                // Weight and body fat are passed through as given, nulls included, and
                // PhysicalRecordItem decides how missing values are shown.
                PhysicalRecordItem physicalRecordItem = new PhysicalRecordItem(
                    new PhysicalRecordItem.UserData(healthcareHomeDto.getWeight(), healthcareHomeDto.getBodyFatPercentage()),
                    this.physicalRecordListener
                );
                items.add(physicalRecordItem);
            }
        }
        String banner = this.bannerMessage;
        // The image banner needs a non-null message and hideBanner false, and it always follows
        // every section row.
        if (banner != null && !this.hideBanner) {
            items.add(new SecondaryScreenBindingFragment());
            HealthcareImageItem healthcareImageItem = new HealthcareImageItem(banner, this.bannerListener);
            items.add(healthcareImageItem);
        }
        // The content Section goes first, so the campaign button in itemAdapter always sits below
        // all other rows.
        add(items);
        add(this.itemAdapter);
    }

    /**
     * Works before or after buildItems, because itemAdapter exists from construction. A new
     * HealthcareButtonItem is created only while itemAdapter.getItemCount() is 0.
     */
    public final void setCampaignBannerVisible(boolean visible) {
        if (visible) {
            if (this.itemAdapter.getItemCount() == 0) {
                HealthcareButtonItem healthcareButtonItem = new HealthcareButtonItem(this.campaignBannerListener);
                this.itemAdapter.add(healthcareButtonItem);
            }
        } else {
            // Clearing removes the button. A later call with true creates a new
            // HealthcareButtonItem instead of reusing the old one.
            this.itemAdapter.clear();
        }
    }
}
