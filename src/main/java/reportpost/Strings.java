package reportpost;

import tv.every.delishkitchen.R;

/**
 * Texts of the cooking report post screen: its title and the leave-without-posting dialog.
 */
public abstract class Strings {
    public static final int cooking_report_post_title = R.string.cooking_report_post_title;
    public static final int exit_confirm_message = R.string.exit_confirm_message;
    public static final int exit_confirm_positive = R.string.exit_confirm_positive;
    public static final int exit_confirm_negative = R.string.exit_confirm_negative;
}
