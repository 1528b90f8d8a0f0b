/*
 * Holds int resource ids: four fixed literals, then five values read from R.dimen (startInset,
 * strokeWidth, headerHeight, dashLength and gapLength).
 */
package app.res;

import tv.every.delishkitchen.R;

public abstract class DimenIds {
    public static final int dimen7f110000 = 2131820544;
    public static final int dimen7f110001 = 2131820545;
    public static final int dimen7f110002 = 2131820546;
    public static final int dimen7f110003 = 2131820547;
    public static final int startInset = R.dimen.startInset;
    public static final int strokeWidth = R.dimen.strokeWidth;
    public static final int headerHeight = R.dimen.headerHeight;
    public static final int dashLength = R.dimen.dashLength;
    public static final int gapLength = R.dimen.gapLength;
}
