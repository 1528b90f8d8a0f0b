package app.resid;

import tv.every.delishkitchen.R;

/** Texts named as their callers use them, valued from the app's R. */
public abstract class ResourceIds {
    public static final int dialogCloseButton = R.string.dialogCloseButton;
    public static final int reportCompletedMessage = R.string.reportCompletedMessage;
    public static final int helpUrlFormat = R.string.helpUrlFormat;
    public static final int helpLinkLabel = R.string.helpLinkLabel;
}
