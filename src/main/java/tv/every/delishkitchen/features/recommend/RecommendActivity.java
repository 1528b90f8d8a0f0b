/*
 * Shows the recommend screen. onCreate inflates a view binding, places a new RecommendFragment
 * into the container view, then sets up the toolbar with a title and an up arrow and records the
 * screen as Screen.RECOMMEND. The up arrow finishes the activity, and callers start it with
 * Companion.createIntent.
 */
package tv.every.delishkitchen.features.recommend;

import base.BaseActivity;
import fragmentutil.FragmentUtils;
import recommendbinding.ActivityRecommendBinding;
import recommendres.StringIds;
import recommendres.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.core.type.Screen;

public final class RecommendActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate before setupToolbar reads it; null until then.
     */
    private ActivityRecommendBinding binding;
    /**
     * Null until onCreate sets it to Screen.RECOMMEND.
     */
    private Screen screen;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Explicit intent with no extras; the screen reads no input from the caller.
         */
        public final Intent createIntent(Context context) {
            return new Intent(context, RecommendActivity.class);
        }
    }

    /**
     * Must be called after binding is assigned, since it takes the toolbar from it.
     */
    private final void setupToolbar() {
        ActivityRecommendBinding activityRecommendBinding = this.binding;
        setSupportActionBar(activityRecommendBinding.toolbar);
        setTitle(getResources().getString(StringIds.TITLE));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityRecommendBinding inflate = ActivityRecommendBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        // A new fragment instance is added on every call to onCreate, before the toolbar is
        // configured.
        FragmentUtils.addFragment(this, ViewIds.CONTAINER, RecommendFragment.Companion.newInstance());
        setupToolbar();
        this.screen = Screen.RECOMMEND;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar finishes this activity; other items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
