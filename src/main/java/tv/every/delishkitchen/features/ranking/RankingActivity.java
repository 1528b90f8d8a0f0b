/*
 * Shows the ranking screen: a toolbar with an up arrow above a tab strip and a ViewPager whose
 * pages come from RankingPagerAdapter. onCreate inflates the view binding, makes the toolbar the
 * action bar, tints its navigation icon, then links the tabs to the pager and sets the adapter.
 * onOptionsItemSelected closes the activity when the up arrow is tapped, and other screens start
 * it through Companion.createIntent.
 */
package tv.every.delishkitchen.features.ranking;

import base.BaseActivity;
import rankingbinding.ActivityRankingBinding;
import rankingconfig.RankingConfig;
import rankingfeature.ColorCompat;
import rankingfeature.ColorIds;
import rankingfeature.RankingPagerAdapter;
import rankingfeature.StringIds;
import rankingfeature.VersionCompat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RankingActivity extends BaseActivity {
    /**
     * Single shared holder of createIntent, reached as RankingActivity.Companion.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Null until onCreate assigns it, so nothing may read it before onCreate runs.
     */
    private ActivityRankingBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; the static field passes null and gets the same result as
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds an explicit intent with no extras, so the screen needs nothing from the caller.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, RankingActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityRankingBinding inflate = ActivityRankingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        ActivityRankingBinding activityRankingBinding = this.binding;
        // setSupportActionBar hands the activity's current title to the toolbar, so setting the
        // title first still shows it.
        setTitle(getResources().getString(StringIds.TITLE));
        setSupportActionBar(activityRankingBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Shows the up arrow; its tap arrives in onOptionsItemSelected as android.R.id.home.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        int color = getColor(ColorIds.TINT);
        // API 29+ tints with a BlendMode filter, older versions with PorterDuff
        if (Build.VERSION.SDK_INT >= 29) {
            // The toolbar may have no navigation icon, and then no tint is applied.
            Drawable navigationIcon = activityRankingBinding.toolbar.getNavigationIcon();
            if (navigationIcon != null) {
                VersionCompat.checkBlendModeApi();
                navigationIcon.setColorFilter(ColorCompat.createBlendModeColorFilter(color, BlendMode.SRC_ATOP));
            }
        } else {
            Drawable navigationIcon2 = activityRankingBinding.toolbar.getNavigationIcon();
            if (navigationIcon2 != null) {
                // Applies the same SRC_ATOP tint through the PorterDuff overload of
                // setColorFilter, which is the form used below API 29.
                navigationIcon2.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
        // setupWithViewPager listens for adapter changes, so linking the tabs before setAdapter
        // still fills them once the adapter is set.
        activityRankingBinding.tabLayout.setupWithViewPager(activityRankingBinding.viewPager);
        ViewPager viewPager = activityRankingBinding.viewPager;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter is given the activity's fragment manager, which holds the fragments it
        // creates for the pages.
        viewPager.setAdapter(new RankingPagerAdapter(supportFragmentManager));
        // Keeps this many pages alive on each side of the current one; ViewPager raises any value
        // below 1 to 1.
        activityRankingBinding.viewPager.setOffscreenPageLimit(RankingConfig.pageLimit.getLimit());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity, returning to whatever is below it in the task; all
        // other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
