package app.receipt.question;

import tv.every.delishkitchen.R;

/** The texts of the receipt survey's answer rows, named as the rows use them, valued from the app's R. */
public abstract class StringRes {
    public static final int dropdown_default_string = R.string.dropdown_default_string;
    public static final int lower_limit_error = R.string.lower_limit_error;
    public static final int upper_limit_error = R.string.upper_limit_error;
}
