/*
 * Hosts the shopping list screen. onCreate inflates the layout, places a new shopping list
 * fragment in the container, binds the toolbar views from the same root and then configures the
 * toolbar. The two binding fields are usable only after onCreate has reached those steps; reading
 * them earlier throws Kotlin's uninitialized-property exception. The options menu tints the share
 * icon, ends the activity on Up, and turns a share tap into an event posted on the app-wide
 * EventRelay bus. Callers get the launch intent from the companion's createIntent.
 */
package tv.every.delishkitchen.ui.shoppingList;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import android.view.View;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import app.binding.ShoppingListBinding;

import androidx.appcompat.content.res.AppCompatResources;

import app.config.BaseActivity;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import app.shopping.ui.ShoppingListFragment;

import app.binding3.ToolbarBinding;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

public final class ShoppingListActivity extends BaseActivity {

    /**
     * Single companion instance; the marker argument only routes to the private constructor.
     */
    public static final ShoppingListActivity.Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Assigned once in onCreate from the inflated layout; toolbarBinding is derived from its root,
     * so both share one view tree.
     */
    private ShoppingListBinding binding;
    private ToolbarBinding toolbarBinding;

    /**
     * Must run after toolbarBinding is set, as onCreate does; it makes the bound toolbar the
     * support action bar and turns on the Up arrow whose android.R.id.home tap
     * onOptionsItemSelected handles.
     */
    private final void initToolbar() {
        ToolbarBinding toolbarBinding = this.toolbarBinding;
        ToolbarBinding toolbarBinding2 = null;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
            toolbarBinding = null;
        }
        setSupportActionBar(toolbarBinding.toolbar);
        ToolbarBinding toolbarBinding3 = this.toolbarBinding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarBinding");
        } else {
            toolbarBinding2 = toolbarBinding3;
        }
        toolbarBinding2.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.text_primary));
        setTitle(getString(R.string.shopping_list));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Hook from the base activity that hides the screen's progress bar; like showLoadingProgress2,
     * it throws if called before onCreate has set binding.
     */
    @Override
    protected void hideLoadingProgress2() {
        ShoppingListBinding shoppingListBinding = binding;
        if (shoppingListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shoppingListBinding = null;
        }
        shoppingListBinding.loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void showLoadingProgress2() {
        ShoppingListBinding shoppingListBinding = binding;
        if (shoppingListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shoppingListBinding = null;
        }
        shoppingListBinding.loadingProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackbar(String text, int duration) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The snackbar is anchored to the window content root, so it appears whichever fragment is
        // shown.
        Snackbar.make(findViewById(android.R.id.content), text, duration).show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The inflated binding is stored first because setContentView, the toolbar binding and the
        // progress hooks all read this field.
        binding = ShoppingListBinding.inflate(getLayoutInflater());
        ShoppingListBinding shoppingListBinding = binding;
        if (shoppingListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shoppingListBinding = null;
        }
        setContentView(shoppingListBinding.getRoot());

        ActivityNavigator.showFragment(this, R.id.containerLayout, ShoppingListFragment.Companion.newInstance());

        ShoppingListBinding shoppingListBinding2 = binding;
        if (shoppingListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shoppingListBinding2 = null;
        }
        // Binds the toolbar views already present under the activity root instead of inflating a
        // second toolbar.
        ToolbarBinding boundToolbar = ToolbarBinding.bind(shoppingListBinding2.getRoot());
        Intrinsics.checkNotNullExpressionValue(boundToolbar, "bind(binding.root)");
        toolbarBinding = boundToolbar;

        // Called last, after toolbarBinding is assigned; calling it any earlier would throw.
        initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        getMenuInflater().inflate(R.menu.menu_shopping_list, menu);

        // set share icon color
        MenuItem shareMenuItem = menu.findItem(R.id.menu_item_share);
        // A null drawable leaves the icon inflated from the menu resource untouched.
        Drawable icon = AppCompatResources.getDrawable(this, R.drawable.ic_share_android);
        if (icon != null) {
            icon.setTint(ContextCompat.getColor(this, R.color.text_secondary));
            shareMenuItem.setIcon(icon);
        }

        return true;
    }

    /**
     * Up finishes the activity and consumes the tap; the share item posts its event and then falls
     * through to the superclass, whose result is returned, as for any other item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");

        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
            case R.id.menu_item_share: {
                // Listeners on the shared bus receive a FlyerViewerEvent carrying this fixed key.
                EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("SHOPPING_LIST_SHARE_ITEM"));
                break;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, ShoppingListActivity.class);
        }

        private Companion() {
        }
    }
}
