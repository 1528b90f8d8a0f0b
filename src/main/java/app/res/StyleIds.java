/*
 * Holds one fixed literal id and the BottomSheetTheme id read from R.style.
 */
package app.res;

import tv.every.delishkitchen.R;

public abstract class StyleIds {
    public static final int style7f1501dc = 2132083164;
    public static final int bottomSheetTheme = R.style.BottomSheetTheme;
}
