/*
 * Shows the message list for one message-box account. The launching intent carries the account as
 * a parcelable extra, which is read lazily on first use and then reused for the toolbar title, the
 * list fragment and the account menu action. onCreate must assign the binding before setupToolbar
 * reads it. The router that opens the account's user page is looked up in the Koin scope through
 * MsgBoxServiceFactory when the account menu item is first tapped.
 */
package tv.every.delishkitchen.feature_message_box.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.config.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import msgboxbinding.ActivityMsgboxMessageBinding;

import msgboxres.Colors;
import msgboxres.Drawables;
import msgboxres.Ids;
import msgboxres.Layouts;
import msgboxres.Menus;

import navigation.AppRouter;

import app.msgbox2.MsgBoxMessageListFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;

import navigation.ActivityNavigator;

public final class MsgBoxMessageActivity extends BaseActivity {
    /**
     * Builds the launch intent; its extra key must stay identical to the one AccountExtraReader
     * reads, or the activity fails when it reads the account.
     */
    public static final Companion companion = new Companion(null);
    public AppRouter appRouter;
    /**
     * Null until onCreate assigns it, so anything that reads it earlier, such as setupToolbar,
     * throws.
     */
    private ActivityMsgboxMessageBinding binding;
    /**
     * Holds the account read from the intent; the first getAccount call computes it and later
     * calls return the cached object.
     */
    private final Lazy accountLazy;
    /**
     * Synchronized lazy lookup with a null qualifier and null parameters, so Koin supplies its
     * unqualified AppRouter definition the first time getService is called.
     */
    private final Lazy service$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MsgBoxServiceFactory(this, null, null));

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments are checked with Intrinsics, so a null context or account fails here
         * rather than inside the activity.
         */
        public final Intent createIntent(Context context, MsgBoxAccountDto msgBoxAccountDto) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(msgBoxAccountDto, "msgBoxAccountDto");
            Intent intent = new Intent(context, MsgBoxMessageActivity.class);
            intent.putExtra("message_box_account_data_extra", msgBoxAccountDto);
            return intent;
        }
    }

    public MsgBoxMessageActivity() {
        super();
        // Reads the account passed in the launching intent.
        final class AccountExtraReader extends Lambda implements kotlin.jvm.functions.Function0 {
            AccountExtraReader() {
                super(0);
            }

            @Override
            public final MsgBoxAccountDto invoke() {
                Intent intent = MsgBoxMessageActivity.this.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                MsgBoxAccountDto msgBoxAccountDto;
                // From API 33 the typed overload is used; older versions use the untyped getter
                // plus an instanceof check, so an extra of another type becomes null instead of
                // failing a cast.
                if (Build.VERSION.SDK_INT >= 33) {
                    msgBoxAccountDto = intent.getParcelableExtra("message_box_account_data_extra", MsgBoxAccountDto.class);
                } else {
                    Parcelable parcelableExtra = intent.getParcelableExtra("message_box_account_data_extra");
                    msgBoxAccountDto = parcelableExtra instanceof MsgBoxAccountDto ? (MsgBoxAccountDto) parcelableExtra : null;
                }
                // A missing or wrongly typed extra fails here, and because setupToolbar calls
                // getAccount, this happens during onCreate.
                Intrinsics.checkNotNull(msgBoxAccountDto);
                return msgBoxAccountDto;
            }
        }
        // LazyKt.lazy without a mode uses synchronized initialization, so the intent is read once
        // even if several threads ask.
        this.accountLazy = LazyKt.lazy(new AccountExtraReader());
    }

    private final MsgBoxAccountDto getAccount() {
        return (MsgBoxAccountDto) this.accountLazy.getValue();
    }

    private final AppRouter getService() {
        return (AppRouter) this.service$delegate.getValue();
    }

    /**
     * Needs the binding from onCreate; the account name becomes the title, and the up arrow it
     * enables is handled as android.R.id.home in onOptionsItemSelected.
     */
    private final void setupToolbar() {
        ActivityMsgboxMessageBinding messageBinding = this.binding;
        if (messageBinding == null) {
            // This call throws, so the null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            messageBinding = null;
        }
        setSupportActionBar(messageBinding.toolbar);
        setTitle(getAccount().getName());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates activity_msgbox_message through data binding; that layout is registered under
        // index 2 in the message_box DataBinderMapperImpl, which returns
        // ActivityMsgboxMessageBindingImpl when the root tag matches.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, Layouts.activity_msgbox_message);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(...)");
        this.binding = (ActivityMsgboxMessageBinding) viewDataBinding;
        // Must run after the binding is assigned above, since setupToolbar reads the toolbar from
        // it.
        setupToolbar();
        // The list fragment gets the same account object that supplied the title.
        ActivityNavigator.showFragment(this, Ids.fragment_container, MsgBoxMessageListFragment.companion.newInstance(getAccount()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(Menus.menu_msgbox_message, menu);
        MenuItem findItem = menu.findItem(Ids.action_account);
        // The icon is tinted in code before it is attached; if getDrawable returns null, the
        // untinted call is skipped and the item gets a null icon.
        Drawable drawable = ContextCompat.getDrawable(this, Drawables.ic_account_menu);
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(this, Colors.menu_icon_tint));
        }
        if (findItem != null) {
            findItem.setIcon(drawable);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        int itemId = menuItem.getItemId();
        // Up navigation closes the activity, the account item opens the user page, and any other
        // id goes to the superclass.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else if (itemId != Ids.action_account) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            // The first tap here triggers the Koin lookup of the router, which then opens the page
            // for this account's id.
            getService().openUserPage(this, getAccount().getAccountId());
            return true;
        }
    }
}
