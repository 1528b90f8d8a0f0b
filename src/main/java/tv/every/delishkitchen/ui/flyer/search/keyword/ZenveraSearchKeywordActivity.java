/*
 * Hosts a keyword-entry screen for flyer search. onCreate inflates the layout, adds the keyword
 * fragment into its container, then binds the toolbar from the same root and shows an up arrow
 * that finishes the activity. While resumed, the activity is registered on the shared event bus,
 * and a search-execution event opens the shop search result screen for the event's keyword.
 * Registration happens in onResume and removal in onPause, so events posted while the activity is
 * paused never reach subscribe.
 */
package tv.every.delishkitchen.ui.flyer.search.keyword;

import app.menu.SearchLocationType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.binding.ZenveraSearchInputBinding;

import app.event.EventRelay;
import app.event.FlyerSearchBusEvent;

import app.search2.SearchKeywordFragment;

import app.binding3.ToolbarBinding;

import com.squareup.otto.Subscribe;

import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.flyer.search.result.ShopSearchResultActivity;

import app.config.BaseActivity;

public final class ZenveraSearchKeywordActivity extends BaseActivity {

  public static final Companion companion = new Companion(null);
  private ZenveraSearchInputBinding binding;
  private ToolbarBinding toolbarBinding;

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * Builds an explicit intent with no extras, because the screen needs no input to start.
     */
    public final Intent createIntent(Context context) {
      return new Intent(context, ZenveraSearchKeywordActivity.class);
    }
  }

  private final void setupToolbar() {
    setSupportActionBar(this.toolbarBinding.toolbar);
    setTitle(getString(R.string.zenvera_search_keyword));
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ZenveraSearchInputBinding inflate = ZenveraSearchInputBinding.inflate(getLayoutInflater());
    this.binding = inflate;
    setContentView(inflate.getRoot());
    // The fragment is added under a fixed tag into the container view from the inflated layout, so
    // setContentView must already have run.
    ActivityNavigator.addFragment(this, R.id.zenvera_search_input_container, SearchKeywordFragment.Companion.newInstance(), "TAG_ZENVERA_SEARCH_KEYWORD");
    // The toolbar is looked up inside the layout just inflated. It has to be assigned before
    // setupToolbar runs, since setupToolbar reads toolbarBinding.
    ToolbarBinding bind = ToolbarBinding.bind(this.binding.getRoot());
    this.toolbarBinding = bind;
    setupToolbar();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only the up arrow is handled here, by closing the screen. Every other item falls through to
    // the base class.
    if (menuItem.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  protected void onPause() {
    super.onPause();
    EventRelay.INSTANCE.getBus().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    EventRelay.INSTANCE.getBus().register(this);
    // SOFT_INPUT_STATE_VISIBLE: show the keyboard
    getWindow().setSoftInputMode(4);
  }

  @Subscribe
  public final void subscribe(FlyerSearchBusEvent flyerSearchBusEvent) {
    // Only events of the execution type start a search, and events of any other type are ignored.
    if (Intrinsics.areEqual(flyerSearchBusEvent.getType(), "ZENVERA_SEARCH_EXECUTION")) {
      // Passes null for the two arguments before the keyword and marks the search as
      // keyword-driven.
      startActivity(ShopSearchResultActivity.Companion.createIntent(this, null, null, flyerSearchBusEvent.getKeyword(), SearchLocationType.KEYWORD));
    }
  }
}
