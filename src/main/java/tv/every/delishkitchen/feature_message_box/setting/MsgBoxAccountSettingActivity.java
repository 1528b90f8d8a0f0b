/*
 * Hosts the settings screen for one message-box account, identified only by a numeric id that
 * travels as a long intent extra and is read lazily. onCreate inflates the binding, makes its root
 * the content view, places the settings fragment for that id in the container, and then sets up
 * the toolbar with a fixed title and an up arrow that closes the activity.
 */
package tv.every.delishkitchen.feature_message_box.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.config.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import msgboxbinding.ActivityMsgboxAccountSettingBinding;

import msgboxres.Ids;
import msgboxres.Strings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.ActivityNavigator;

import app.messagebox.setting.MsgBoxAccountSettingFragment;

public final class MsgBoxAccountSettingActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private ActivityMsgboxAccountSettingBinding binding;
    /**
     * Caches the id from the intent after the first getAccountId call.
     */
    private final Lazy accountIdLazy;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The id is a primitive long, so only the context needs a null check; the extra key must
         * match the one AccountIdExtraReader reads.
         */
        public final Intent createIntent(Context context, long accountId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, MsgBoxAccountSettingActivity.class);
            intent.putExtra("key_extra_message_box_account_id", accountId);
            return intent;
        }
    }

    public MsgBoxAccountSettingActivity() {
        super();
        // Reads the account id passed in the launching intent.
        final class AccountIdExtraReader extends Lambda implements kotlin.jvm.functions.Function0 {
            AccountIdExtraReader() {
                super(0);
            }

            @Override
            public final Long invoke() {
                // A missing extra does not fail; getLongExtra returns the default 0, so an intent
                // built without createIntent sends account id 0 to the fragment.
                return Long.valueOf(MsgBoxAccountSettingActivity.this.getIntent().getLongExtra("key_extra_message_box_account_id", 0L));
            }
        }
        this.accountIdLazy = LazyKt.lazy(new AccountIdExtraReader());
    }

    private final long getAccountId() {
        // The lazy value is a boxed Long and is unboxed through Number.
        return ((Number) this.accountIdLazy.getValue()).longValue();
    }

    /**
     * The toolbar is found by id under the binding's root view rather than taken from a binding
     * field; findViewById returns null when no view has that id.
     */
    private final void setupToolbar() {
        ActivityMsgboxAccountSettingBinding settingBinding = this.binding;
        if (settingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingBinding = null;
        }
        setSupportActionBar((Toolbar) settingBinding.getRoot().findViewById(Ids.toolbar));
        setTitle(getString(Strings.title_account_setting));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // inflate only creates the view tree; it becomes visible once its root is passed to
        // setContentView below.
        ActivityMsgboxAccountSettingBinding inflated = ActivityMsgboxAccountSettingBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        // The fragment receives the id from getAccountId, which is 0 when the extra was absent.
        ActivityNavigator.showFragment(this, Ids.fragment_container, MsgBoxAccountSettingFragment.companion.newInstance(getAccountId()));
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the up arrow is handled here; it finishes the activity and reports the event as
        // consumed.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
