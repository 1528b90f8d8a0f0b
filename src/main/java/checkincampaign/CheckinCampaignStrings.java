package checkincampaign;

import tv.every.delishkitchen.R;

/** The check-in campaign screen's strings, named as its callers use them, valued from the app's R. */
public abstract class CheckinCampaignStrings {
    public static final int checkin_campaign_title = R.string.checkin_campaign_title;
}
