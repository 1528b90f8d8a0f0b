package tv.every.delishkitchen.feature_message_box.account;

import app.config.BaseActivity;
import app.msgbox.MsgBoxListInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MsgBoxAccountListActivity: injects it through the activity component once its context is
 * available (BaseActivity calls inject() then).
 */
public abstract class BaseMsgBoxAccountActivity extends BaseActivity {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((MsgBoxListInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((MsgBoxAccountListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
