/*
 * Gives drawable resource ids the names their callers use. Every field holds an R.drawable id. One
 * resource appears under two names: default_image is held by both defaultImage and default_image.
 * Either field therefore gives the same id, and replacing that drawable changes what both sets of
 * callers show.
 */
package app.resources;

import tv.every.delishkitchen.R;

/** Drawables named as their callers use them, valued from the app's R. */
public abstract class BackgroundIds {
    public static final int target_date_icon = R.drawable.target_date_icon;
    public static final int checkedBackground = R.drawable.checked_background;
    public static final int uncheckedBackground = R.drawable.unchecked_background;
    public static final int maintenanceImage = R.drawable.maintenance_image;
    public static final int dietImage = R.drawable.diet_image;
    public static final int selectedBackground = R.drawable.selected_background;
    public static final int normalBackground = R.drawable.normal_background;
    public static final int genderFemale = R.drawable.gender_female;
    public static final int genderMale = R.drawable.gender_male;
    public static final int activityLevelLow = R.drawable.activity_level_low;
    public static final int activityLevelMiddle = R.drawable.activity_level_middle;
    public static final int activityLevelHigh = R.drawable.activity_level_high;
    /**
     * Holds the same id as default_image further down.
     */
    public static final int defaultImage = R.drawable.default_image;
    public static final int ic_breakfast = R.drawable.ic_breakfast;
    public static final int ic_lunch = R.drawable.ic_lunch;
    public static final int ic_dinner = R.drawable.ic_dinner;
    public static final int ic_meal_other = R.drawable.ic_meal_other;
    public static final int thumbnail_placeholder = R.drawable.thumbnail_placeholder;
    /**
     * Duplicates defaultImage; both fields hold R.drawable.default_image.
     */
    public static final int default_image = R.drawable.default_image;
    public static final int placeholder = R.drawable.placeholder;
    public static final int defaultBackground = R.drawable.default_background;
    /**
     * The three nutrient bars and four calorie bars are separate drawables, and the caller picks
     * one of them rather than tinting a single bar.
     */
    public static final int nutrientBarOver = R.drawable.nutrient_bar_over;
    public static final int nutrientBarReached = R.drawable.nutrient_bar_reached;
    public static final int nutrientBarUnder = R.drawable.nutrient_bar_under;
    public static final int calorieBarOver = R.drawable.calorie_bar_over;
    public static final int calorieRemainderBar = R.drawable.calorie_remainder_bar;
    public static final int calorieBar = R.drawable.calorie_bar;
    public static final int calorieRemainderBarAlternate = R.drawable.calorie_remainder_bar_alternate;
}
