package res;

import tv.every.delishkitchen.R;

/** Layouts named as their callers use them, valued from the app's R. */
public abstract class LayoutIds {
    public static final int msgboxDateHeader = R.layout.msgbox_date_header;
    public static final int msgboxItem = R.layout.msg_box_item;
}
