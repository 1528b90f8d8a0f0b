/*
 * Shows the player settings screen. onCreate inflates SettingsBinding, shows its root, places
 * VideoSettingsFragment in containerLayout, and then makes the layout's own toolbar field the
 * action bar with the player-settings title and an up arrow. The up arrow finishes the activity,
 * and any other menu item is handled by the superclass.
 */
package tv.every.delishkitchen.ui.playerSettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.videoquality.VideoSettingsFragment;

import app.config.BaseActivity;

import settingsbinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.R;

import androidx.appcompat.app.ActionBar;

public final class PlayerSettingActivity extends BaseActivity {

    /**
     * Unset until onCreate inflates the layout. setupToolbar reads the toolbar directly from this
     * binding.
     */
    private SettingsBinding binding;

    public static final Companion Companion = new Companion();

    /** The companion's intent, for Kotlin callers. */
    public static Intent createIntent(Activity activity) {
        return Companion.createIntent(activity);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes an Activity rather than any Context, and adds no extras to the intent.
         */
        public final Intent createIntent(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return new Intent(activity, PlayerSettingActivity.class);
        }
    }

    private void setupToolbar() {
        SettingsBinding settingsBinding = binding;
        // Throws UninitializedPropertyAccessException if setupToolbar is called before onCreate
        // has assigned binding.
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        setSupportActionBar(settingsBinding.toolbar);
        setTitle(getResources().getString(R.string.setting_player));
        ActionBar supportActionBar = getSupportActionBar();
        // With no action bar, the title is still applied but no up arrow is shown.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsBinding inflate = SettingsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());

        ActivityNavigator.replaceFragment(this, R.id.containerLayout, VideoSettingsFragment.companion.newInstance());
        // Called after setContentView so that binding is assigned and its toolbar is attached to
        // the window.
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only android.R.id.home finishes the activity. Any other item is passed to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
