/*
 * Supplies Hilt injection for the main activity. The constructor registers a context-available
 * listener, and when that listener fires, the activity injects itself through the generated
 * component, cast to MainActivityInjector. The injected flag limits injection to a single run.
 */
package tv.every.delishkitchen.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.config.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.main.MainActivityInjector;

public abstract class BaseMainActivity extends BaseActivity {

    /**
     * Set to true before inject is called, so any later call of injectIfNeeded does nothing.
     */
    private boolean injected = false;

    BaseMainActivity() {
        addInjectCallback();
    }

    // Injects dependencies once the activity's context becomes available.
    private void addInjectCallback() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
