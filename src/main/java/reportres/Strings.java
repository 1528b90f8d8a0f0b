package reportres;

import tv.every.delishkitchen.R;

/**
 * Titles of the cooking report list and violation screens.
 */
public abstract class Strings {
    public static final int cooking_report_list_title = R.string.cooking_report_list_title;
    public static final int cooking_report_violation_title = R.string.cooking_report_violation_title;
}
