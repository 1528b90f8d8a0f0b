/*
 * Hosts the latest recipes screen. onCreate inflates the activity layout through data binding,
 * keeps it in binding and replaces the fragment container's content with a new
 * LatestRecipesFragment. It then calls setupToolbar, which installs the layout's toolbar as the
 * action bar, sets the title from resources and turns on the up button. Selecting that up button
 * finishes the activity, and Companion.createIntent gives an explicit intent for starting it.
 */
package tv.every.delishkitchen.features.latest_recipes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import latestrecipesresources.LatestRecipesIds;
import latestrecipesresources.LatestRecipesLayoutIds;
import latestrecipesresources.LatestRecipesStrings;

import latestrecipesbinding.LatestRecipesBinding;

import extensions.ActivityExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

public final class LatestRecipesActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Assigned only in onCreate. Reading it through getBinding before then throws.
     */
    public LatestRecipesBinding binding;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, LatestRecipesActivity.class);
        }
    }

    /**
     * Reads binding, so onCreate calls it last. The title is set on the activity, so that step
     * does not depend on getSupportActionBar returning non-null.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        setTitle(getResources().getString(LatestRecipesStrings.latestRecipesTitle));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final LatestRecipesBinding getBinding() {
        LatestRecipesBinding latestRecipesBinding = this.binding;
        if (latestRecipesBinding != null) {
            return latestRecipesBinding;
        }
        // This call throws, so the null return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(LatestRecipesBinding latestRecipesBinding) {
        Intrinsics.checkNotNullParameter(latestRecipesBinding, "<set-?>");
        this.binding = latestRecipesBinding;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only the up button's id is handled here, and every other item goes to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, LatestRecipesLayoutIds.latestRecipesActivity);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(...)");
        // The cast expects the binding built for this layout to be a LatestRecipesBinding. Any
        // other type throws ClassCastException.
        setBinding((LatestRecipesBinding) contentBinding);
        // Runs on every onCreate, including recreation, and each run inserts a fresh fragment
        // instance.
        ActivityExtensionsKt.replaceFragment(this, LatestRecipesIds.fragmentContainer, LatestRecipesFragment.Companion.newInstance());
        setupToolbar();
    }
}
