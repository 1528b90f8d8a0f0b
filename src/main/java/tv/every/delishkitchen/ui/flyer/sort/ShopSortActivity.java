/*
 * Shows the shop sort screen. onCreate inflates the layout and replaces the container's content
 * with the sort fragment. It then binds the toolbar found in that same root and enables the up
 * arrow. Selecting home finishes the activity, and other menu items go to the base class. The
 * screen uses no extras and no event bus.
 */
package tv.every.delishkitchen.ui.flyer.sort;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.binding.ShopSortBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.R;

import app.config.BaseActivity;

import app.flyer.shop2.FlyerShopSortFragment;

import app.binding3.ToolbarBinding;

import navigation.ActivityNavigator;

public final class ShopSortActivity extends BaseActivity {

  public static final Companion companion = new Companion(null);
  private ShopSortBinding binding;
  private ToolbarBinding toolbarBinding;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Returns a plain explicit intent, because the sort screen reads nothing from its launch
     * intent.
     */
    public final Intent createIntent(Activity activity) {
      return new Intent(activity, ShopSortActivity.class);
    }
  }

  private final void setupToolbar() {
    setSupportActionBar(this.toolbarBinding.toolbar);
    setTitle(getResources().getString(R.string.zenvera_shop_sort));
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ShopSortBinding inflate = ShopSortBinding.inflate(getLayoutInflater());
    this.binding = inflate;
    setContentView(inflate.getRoot());
    // Uses replace rather than add, so whatever fragment the container already holds is swapped
    // for the sort fragment.
    ActivityNavigator.replaceFragment(this, R.id.containerLayout, FlyerShopSortFragment.Companion.newInstance());
    // toolbarBinding must be set before setupToolbar, which dereferences it.
    ToolbarBinding bind = ToolbarBinding.bind(this.binding.getRoot());
    this.toolbarBinding = bind;
    setupToolbar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    if (menuItem.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }
}
