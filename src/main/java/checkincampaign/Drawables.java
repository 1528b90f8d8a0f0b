package checkincampaign;

import tv.every.delishkitchen.R;

/** The check-in campaign screens' drawables, named as their callers use them, valued from the app's R. */
public abstract class Drawables {
    public static final int backArrow = R.drawable.step_arrow_left;
}
