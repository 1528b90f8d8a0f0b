package app.ui.res;

import tv.every.delishkitchen.R;

/** Layouts named as their callers use them, valued from the app's R. */
public abstract class LayoutIds {
    public static final int itemCheckbox = R.layout.item_checkbox;
    public static final int itemTitle = R.layout.item_title;
}
