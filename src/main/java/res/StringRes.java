package res;

import tv.every.delishkitchen.R;

/** Resource ids named as their callers use them, valued from the app's R. */
public abstract class StringRes {
    public static final int MESSAGE = R.string.MESSAGE;
    public static final int POSITIVE_BUTTON = R.string.POSITIVE_BUTTON;
    public static final int NEGATIVE_BUTTON = R.string.NEGATIVE_BUTTON;
    public static final int CHOOSER_TITLE = R.string.CHOOSER_TITLE;
    public static final int surveyTitle = R.string.surveyTitle;
    public static final int entryTitle = R.string.entryTitle;
    public static final int tutorialTitle = R.string.tutorialTitle;
}
