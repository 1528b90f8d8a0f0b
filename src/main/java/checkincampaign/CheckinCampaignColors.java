package checkincampaign;

import tv.every.delishkitchen.R;

/** The check-in campaign screen's colours, named as its callers use them, valued from the app's R. */
public abstract class CheckinCampaignColors {
    public static final int swipe_refresh = R.color.swipe_refresh_color;
}
