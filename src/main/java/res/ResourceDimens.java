package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class ResourceDimens {
    public static final int cardMinHeight = R.dimen.cardMinHeight;
    public static final int cardMarginStart = R.dimen.cardMarginStart;
    public static final int cardMarginStartWide = R.dimen.cardMarginStartWide;
    public static final int dividerMarginEnd = R.dimen.dividerMarginEnd;
    public static final int messageTextSize = R.dimen.message_text_size;
}
