/*
 * Names string ids from R for a notification group, a confirm dialog, meal menu titles and coach
 * mark messages.
 */
package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Strings {
    public static final int groupTitleNotification = R.string.groupTitleNotification;
    /**
     * The three confirmDialog ids are separate strings, so the message and each button label can
     * change independently.
     */
    public static final int confirmDialogMessage = R.string.confirmDialogMessage;
    public static final int confirmDialogPositive = R.string.confirmDialogPositive;
    public static final int confirmDialogNegative = R.string.confirmDialogNegative;
    public static final int custom_meal_menu_title = R.string.custom_meal_menu_title;
    public static final int premium_meal_menu_title = R.string.premium_meal_menu_title;
    /**
     * coach_mark_create_menu_message and coach_mark_message are two distinct strings.
     */
    public static final int coach_mark_create_menu_message = R.string.coach_mark_create_menu_message;
    public static final int coach_mark_message = R.string.coach_mark_message;
}
