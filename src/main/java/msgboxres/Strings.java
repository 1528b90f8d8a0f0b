package msgboxres;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Strings {
    public static final int title_account_setting = R.string.title_account_setting;
}
