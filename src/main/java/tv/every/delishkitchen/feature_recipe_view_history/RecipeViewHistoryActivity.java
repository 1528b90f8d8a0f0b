/*
 * Hosts the recipe view history screen. onCreate inflates the activity layout through data
 * binding, keeps the binding, places a RecipeHistoryFragment into the container and then
 * configures the toolbar. setupToolbar reads the binding, so it must run after setBinding.
 * Pressing the up arrow finishes the activity, and the companion builds the Intent that starts it.
 */
package tv.every.delishkitchen.feature_recipe_view_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.history.RecipeHistoryIds;
import app.history.RecipeHistoryFragment;
import app.history.RecipeHistoryStrings;
import app.history.RecipeListLayoutIds;
import navigation.ActivityNavigator;

import binding.FrameToolbarBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeViewHistoryActivity extends AppCompatActivity {

    public static final RecipeViewHistoryActivity.Companion Companion = new RecipeViewHistoryActivity.Companion(null);
    /**
     * Assigned in onCreate; reading it earlier through getBinding throws
     * UninitializedPropertyAccessException.
     */
    public FrameToolbarBinding binding;

    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbar);
        this.setTitle(this.getString(RecipeHistoryStrings.TITLE));
        ActionBar actionBar = this.getSupportActionBar();
        // getSupportActionBar can return null, in which case the up arrow is simply not enabled.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    public final FrameToolbarBinding getBinding() {
        FrameToolbarBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return current;
    }

    public final void setBinding(FrameToolbarBinding binding) {
        // Rejects a null binding before storing it.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, RecipeListLayoutIds.ACTIVITY_RECIPE_VIEW_HISTORY);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l…vity_recipe_view_history)");
        // The cast expects the binding produced for ACTIVITY_RECIPE_VIEW_HISTORY to be a
        // FrameToolbarBinding; any other type throws ClassCastException.
        this.setBinding((FrameToolbarBinding)contentBinding);
        ActivityNavigator.replaceFragment(this, RecipeHistoryIds.FRAGMENT_CONTAINER, RecipeHistoryFragment.Companion.newInstance());
        this.setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // android.R.id.home is the up arrow enabled in setupToolbar; every other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The Intent carries no extras, because this screen reads none.
         */
        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, RecipeViewHistoryActivity.class);
        }
    }
}
