package common;

import tv.every.delishkitchen.R;

/** The start flow's colours. */
public final class Colors {
    public static final int surveyBackground = R.color.delish_white;

    private Colors() {
    }
}
