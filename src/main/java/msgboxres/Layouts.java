package msgboxres;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class Layouts {
    public static final int activity_msgbox_message = R.layout.activity_msgbox_message;
    public static final int activity_msgbox_account_list = R.layout.activity_msgbox_account_list;
}
