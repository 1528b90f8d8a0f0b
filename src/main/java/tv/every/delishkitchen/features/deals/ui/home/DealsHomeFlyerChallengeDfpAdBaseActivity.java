package tv.every.delishkitchen.features.deals.ui.home;

import app.config.BaseActivity;

/** Base of DealsHomeFlyerChallengeDfpAdActivity: the app's activity members, injected by the activity component. */
public abstract class DealsHomeFlyerChallengeDfpAdBaseActivity extends BaseActivity {
}
