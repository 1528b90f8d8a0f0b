/*
 * Despite the class name, this class mostly holds colour ids. divider_color and the healthcare and
 * calendar fields are R.color ids. Only checkedDivider and uncheckedDivider are R.drawable ids.
 * Callers must resolve each field with the matching lookup, a colour for the first group and a
 * drawable for the second.
 */
package app.resources;

import tv.every.delishkitchen.R;

/** Colours and Drawables named as their callers use them, valued from the app's R. */
public abstract class DrawableIds {
    public static final int divider_color = R.color.divider_color;
    public static final int checkedDivider = R.drawable.checked_divider;
    public static final int uncheckedDivider = R.drawable.unchecked_divider;
    public static final int healthcare_calorie_shortage = R.color.healthcare_calorie_shortage;
    public static final int healthcare_calorie_appropriate = R.color.healthcare_calorie_appropriate;
    public static final int healthcare_calorie_excess = R.color.healthcare_calorie_excess;
    public static final int calendarBackground = R.color.calendarBackground;
    /**
     * Sunday, Saturday, weekdays and days outside the shown month each have their own text colour
     * id.
     */
    public static final int sundayText = R.color.sundayText;
    public static final int saturdayText = R.color.saturdayText;
    public static final int weekdayText = R.color.weekdayText;
    public static final int otherMonthText = R.color.otherMonthText;
    public static final int healthcare_judge_low = R.color.healthcare_judge_low;
    public static final int healthcare_judge_good = R.color.healthcare_judge_good;
    public static final int healthcare_judge_high = R.color.healthcare_judge_high;
}
