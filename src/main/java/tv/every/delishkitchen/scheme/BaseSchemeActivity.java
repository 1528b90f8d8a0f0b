package tv.every.delishkitchen.scheme;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.config.BaseActivity;
import app.scheme.LaunchActivityInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of LaunchActivity: injects it through the activity component once its context is available,
 * as the app's other activity bases do.
 */
public abstract class BaseSchemeActivity extends BaseActivity {
    private boolean injected = false;

    BaseSchemeActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((LaunchActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((LaunchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
