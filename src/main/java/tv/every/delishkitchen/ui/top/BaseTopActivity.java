/*
 * Injects the top activity's dependencies exactly once. The constructor registers a listener that
 * calls inject when a context becomes available, and the injected flag turns every later call into
 * a no-op. Injection casts this to the generated component holder and then to TopActivity, so the
 * running instance must be a TopActivity.
 */
package tv.every.delishkitchen.ui.top;

import android.content.Context;

import app.config.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import topinjection.TopActivityInjector;

public abstract class BaseTopActivity extends BaseActivity {
    private boolean injected = false;

    BaseTopActivity() {
        addInjectCallback();
    }

    // Injects the activity once a context becomes available
    private void addInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseTopActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so an inject call that fails is not retried.
        if (!injected) {
            injected = true;
            ((TopActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (TopActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
