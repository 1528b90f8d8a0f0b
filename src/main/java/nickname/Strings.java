package nickname;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Strings {
    public static final int title = R.string.nickname_settings_title;
}
