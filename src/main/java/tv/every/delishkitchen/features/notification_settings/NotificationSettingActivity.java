/*
 * Shows the notification settings screen. onCreate inflates the activity binding, sets it as
 * content, puts a NotificationSettingsFragment into the container and then sets up the toolbar.
 * Pressing Up finishes the activity without setting a result.
 */
package tv.every.delishkitchen.features.notification_settings;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.config.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import notificationsettings.IdRes;
import notificationsettings.StringRes;

import notificationsettingsbinding.VariousSettingActivityBinding;

import app.notification.settings.NotificationSettingsFragment;
import navigation.ActivityNavigator;

/**
 * Hosts NotificationSettingsFragment beneath a toolbar with an Up button.
 */
public final class NotificationSettingActivity extends BaseActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreate before setupToolbar reads it. A read while it is null throws an
     * uninitialized-property exception.
     */
    private VariousSettingActivityBinding binding;

    private final void setupToolbar() {
        VariousSettingActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The toolbar comes from the binding, so this needs onCreate to have assigned it first.
        // The title is set after the toolbar becomes the action bar.
        this.setSupportActionBar(currentBinding.toolbar);
        this.setTitle(this.getResources().getString(StringRes.title_notification_setting));
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VariousSettingActivityBinding inflated = VariousSettingActivityBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;

        VariousSettingActivityBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.setContentView(currentBinding.getRoot());
        // The container id comes from the resource class, not the binding. The fragment is placed
        // after setContentView so the container exists.
        ActivityNavigator.replaceFragment(this, IdRes.container, NotificationSettingsFragment.Companion.newInstance());
        this.setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            // Any other menu item is left to the base class.
            return super.onOptionsItemSelected(item);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
