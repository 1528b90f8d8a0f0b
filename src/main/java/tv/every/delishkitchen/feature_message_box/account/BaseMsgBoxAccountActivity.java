package tv.every.delishkitchen.feature_message_box.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.config.BaseActivity;
import app.msgbox.MsgBoxListInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MsgBoxAccountListActivity: injects it through the activity component once its context is
 * available, as the app's other activity bases do.
 */
public abstract class BaseMsgBoxAccountActivity extends BaseActivity {
    private boolean injected = false;

    BaseMsgBoxAccountActivity() {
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
            ((MsgBoxListInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((MsgBoxAccountListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
