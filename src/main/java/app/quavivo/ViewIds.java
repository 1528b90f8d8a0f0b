/*
 * Collects the view ids of the cooking report post screen under the names their callers use, each
 * valued from the app's R. Besides container, the ids cover the title input and its layout, the
 * rate input, the submit button, and the numbered cards, frames, icons and labels around them.
 * Renaming an id in the layouts means renaming its R reference here.
 */
package app.quavivo;

import tv.every.delishkitchen.R;

/**
 * View ids of the cooking report post screen's layouts (the host and the post form).
 */
public abstract class ViewIds {
    public static final int container = R.id.container;
    public static final int titleInput = R.id.title_input;
    public static final int titleLayout = R.id.title_layout;
    public static final int iconOne = R.id.icon_one;
    public static final int frameOne = R.id.frame_one;
    public static final int labelOne = R.id.label_one;
    public static final int labelTwo = R.id.label_two;
    public static final int iconTwo = R.id.icon_two;
    public static final int cardOne = R.id.card_one;
    public static final int labelThree = R.id.label_three;
    public static final int iconThree = R.id.icon_three;
    public static final int rateInput = R.id.rate_input;
    public static final int iconFour = R.id.icon_four;
    public static final int frameTwo = R.id.frame_two;
    public static final int spacer = R.id.spacer;
    public static final int frameThree = R.id.frame_three;
    public static final int labelFour = R.id.label_four;
    public static final int labelFive = R.id.label_five;
    public static final int submitButton = R.id.submit_button;
    public static final int contentLayout = R.id.content_layout;
    public static final int iconFive = R.id.icon_five;
    public static final int cardTwo = R.id.card_two;
    public static final int labelSix = R.id.label_six;
}
