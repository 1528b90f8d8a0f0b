/*
 * Opens a flyer viewer for one shop. Callers build the intent with Companion.createIntent, which
 * packs the shop name, the chosen flyer id and the flyer list as extras. onCreate reads the same
 * keys back, finds the chosen flyer's position and hosts a FlyerViewerFragment that starts there.
 */
package tv.every.delishkitchen.features.deals.ui.flyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import app.config.BaseActivity;
import flyer.FlyerViewerFragment;
import navigation.ActivityNavigator;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;

/**
 * The deals flyer viewer: a shop's flyers as the viewer's pages under the shop's name, opened at the flyer of the
 * given id.
 */
public final class DealsFlyerViewerActivity extends BaseActivity {
    /**
     * A static holder, so callers reach createIntent as companion.createIntent.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final Intent createIntent(Context context, String shopName, String flyerId, List<FlyerDto> flyers) {
            Intent intent = new Intent(context, DealsFlyerViewerActivity.class);
            intent.putExtra("SHOP_NAME_EXTRA", shopName);
            intent.putExtra("FLYER_ID_EXTRA", flyerId);
            // The list is copied into an ArrayList because putParcelableArrayListExtra takes only
            // that type.
            intent.putParcelableArrayListExtra("DATASET_EXTRA", new ArrayList<>(flyers));
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_flyer_viewer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra("SHOP_NAME_EXTRA"));
        ArrayList<FlyerDto> flyers = getIntent().getParcelableArrayListExtra("DATASET_EXTRA");
        String flyerId = getIntent().getStringExtra("FLYER_ID_EXTRA");
        // Defaults to the first flyer when no id matches; if several match, the last one wins.
        // Example: ids [a, b, c] with flyerId b give index 1.
        int index = 0;
        for (int i = 0; i < flyers.size(); i++) {
            if (flyers.get(i).getId().equals(flyerId)) {
                index = i;
            }
        }
        // On recreation the fragment manager restores the existing fragment, so the fragment is
        // added only on the first creation.
        if (savedInstanceState == null) {
            ActivityNavigator.replaceFragment(this, R.id.containerLayout, FlyerViewerFragment.Companion.newInstance(flyers, index, false));
        }
    }
}
