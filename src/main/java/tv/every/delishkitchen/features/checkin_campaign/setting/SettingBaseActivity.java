package tv.every.delishkitchen.features.checkin_campaign.setting;

import app.config.BaseActivity;

/** Hilt base of the check-in setting screen: the activity component injects its beacon monitor and signage manager once it has a context. */
public abstract class SettingBaseActivity extends BaseActivity {
    @Override
    protected void inject() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            ((CheckinCampaignApplySettingActivityInjector) generatedComponent()).inject((CheckinCampaignApplySettingActivity) this);
        }
    }
}
