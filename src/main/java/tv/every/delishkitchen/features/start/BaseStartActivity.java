package tv.every.delishkitchen.features.start;

import app.config.BaseActivity;

/** Hilt base of StartActivity: the activity component injects it, router included, once it has a context. */
public abstract class BaseStartActivity extends BaseActivity {
    @Override
    protected void inject() {
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            ((StartActivityInjector) generatedComponent()).inject((StartActivity) this);
        }
    }
}
