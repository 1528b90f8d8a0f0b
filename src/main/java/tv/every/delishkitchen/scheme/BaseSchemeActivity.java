package tv.every.delishkitchen.scheme;

import app.config.BaseActivity;
import app.scheme.LaunchActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LaunchActivity: injects it through the activity component once its context is available
 * (BaseActivity calls inject() then).
 */
public abstract class BaseSchemeActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LaunchActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((LaunchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
