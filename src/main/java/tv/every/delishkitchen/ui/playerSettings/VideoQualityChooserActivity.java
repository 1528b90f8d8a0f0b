/*
 * Lets the user pick a video quality for one network type. The caller stores a network string
 * under the extra network_type. onCreate passes that string to the VideoQualityFragment factory
 * and places the fragment in containerLayout, and setupToolbar reads the same extra again to
 * choose the title. Because the extra is read twice, it must stay in the launching intent. The up
 * arrow finishes the activity.
 */
package tv.every.delishkitchen.ui.playerSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import app.videoquality.VideoQualityFragment;

import app.config.BaseActivity;

import settingsbinding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

import model.type.NetworkType;

import navigation.ActivityNavigator;

import tv.every.delishkitchen.R;

import androidx.appcompat.app.ActionBar;

public final class VideoQualityChooserActivity extends BaseActivity {

    private SettingsBinding binding;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both arguments are checked for null. The network string goes under network_type, the key
         * that onCreate and setupToolbar both read.
         */
        public final Intent createIntent(Context context, String network) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(network, "network");
            Intent intent = new Intent(context, VideoQualityChooserActivity.class);
            intent.putExtra("network_type", network);
            return intent;
        }
    }

    private void setupToolbar() {
        SettingsBinding settingsBinding = binding;
        if (settingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            settingsBinding = null;
        }
        setSupportActionBar(settingsBinding.toolbar);
        // The mobile title is used only when the extra equals NetworkType.MOBILE.getValue(). Any
        // other value, including a missing extra (areEqual accepts null), gets the Wi-Fi title.
        setTitle(Intrinsics.areEqual(getIntent().getStringExtra("network_type"), NetworkType.MOBILE.getValue()) ? getString(R.string.mobile_video_quality_title) : getString(R.string.wifi_video_quality_title));
        ActionBar supportActionBar = getSupportActionBar();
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

        VideoQualityFragment.VideoQualityFactory videoQualityFactory = VideoQualityFragment.companion;
        String stringExtra = getIntent().getStringExtra("network_type");
        // A launch without network_type throws here, before any fragment is created.
        Intrinsics.checkNotNull(stringExtra);
        ActivityNavigator.replaceFragment(this, R.id.containerLayout, videoQualityFactory.newInstance(stringExtra));
        // Runs after binding has been assigned above, because setupToolbar reads that field.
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
