package tv.every.delishkitchen.features.deals.ui.home.shop;

import app.config.BaseActivity;

/** Hilt base of DealsShopInfoActivity: the activity component injects it, router included, once it has a context. */
public abstract class DealsShopInfoBaseActivity extends BaseActivity {
    @Override
    protected void inject() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            ((DealsShopInfoActivityInjector) generatedComponent()).inject((DealsShopInfoActivity) this);
        }
    }
}
