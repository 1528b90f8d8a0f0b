/*
 * Hosts the recipe view history list. onCreate sets a data-bound layout, puts a new
 * RecipeViewHistoryFragment into the container view and then configures the toolbar as the action
 * bar with a title and an up arrow. setupToolbar reads the binding through getBinding, so the
 * binding must be stored before it runs; tapping up finishes the activity.
 */
package tv.every.delishkitchen.features.recipe_view_history;

import fragmentutil.FragmentUtils;
import viewhistorybinding.ActivityRecipeViewHistoryBinding;
import viewhistoryres.LayoutIds;
import viewhistoryres.StringIds;
import viewhistoryres.ViewIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecipeViewHistoryActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Null until onCreate stores the binding through setBinding.
     */
    public ActivityRecipeViewHistoryBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Intent createIntent(Context context) {
            return new Intent(context, RecipeViewHistoryActivity.class);
        }
    }

    public final ActivityRecipeViewHistoryBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(ActivityRecipeViewHistoryBinding activityRecipeViewHistoryBinding) {
        this.binding = activityRecipeViewHistoryBinding;
    }

    /**
     * Must run after setBinding, since it reads the toolbar from the binding.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        setTitle(getString(StringIds.TITLE));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast holds because this feature's mapper builds ActivityRecipeViewHistoryBindingImpl
        // for this layout id when the root tag matches.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_RECIPE_VIEW_HISTORY);
        setBinding((ActivityRecipeViewHistoryBinding) contentView);
        // A new fragment instance is added to the container on every call to onCreate.
        FragmentUtils.addFragment(this, ViewIds.CONTAINER, RecipeViewHistoryFragment.Companion.newInstance());
        setupToolbar();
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
