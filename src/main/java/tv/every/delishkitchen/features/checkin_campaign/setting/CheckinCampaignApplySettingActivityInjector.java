package tv.every.delishkitchen.features.checkin_campaign.setting;

/** Injects the check-in setting screen's members (the app's activity members, the beacon monitor and the signage manager), as the activity component does. */
public interface CheckinCampaignApplySettingActivityInjector {
    void inject(CheckinCampaignApplySettingActivity activity);
}
