package res;

import tv.every.delishkitchen.R;

/** The attribute sets of the shared views, valued from the app's R. */
public abstract class StyleableRes {
    public static final int[] LinkedTextView = R.styleable.LinkedTextView;
    public static final int LinkedTextView_linkType = R.styleable.LinkedTextView_linkType;
    public static final int LinkedTextView_linkColor = R.styleable.LinkedTextView_linkColor;
    public static final int[] QuavoNixRateView = R.styleable.QuavoNixRateView;
    public static final int QuavoNixRateView_iconSize = R.styleable.QuavoNixRateView_iconSize;
}
