/*
 * Shows the ranking screen: a toolbar with an up button, and a tab strip linked to a pager whose
 * pages come from RankingPagerAdapter. onCreate inflates the layout, sets the title and action
 * bar, tints the navigation icon, and then wires the tabs and the pager. Pressing the up button
 * finishes the activity, and the nested Companion builds the intent that opens this screen.
 */
package tv.every.delishkitchen.features.feature_ranking;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import io.BlendModeFilters;
import io.ColorIds;
import io.EmptyHelper;
import io.RankingPagerAdapter;
import io.StringIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import period.Period;

import app.binding5.ContentTabsBinding;

public final class RankingActivity extends RankingActivityBase {
  public static final Companion Companion = new Companion(null);

  /**
   * Set once in onCreate, and every later view access goes through it.
   */
  private ContentTabsBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ContentTabsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setTitle(getResources().getString(StringIds.rankingTitle));

    // The toolbar must become the support action bar first, so that getSupportActionBar below
    // returns the bar for the up-button setup.
    setSupportActionBar(binding.toolbar);

    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    final int color = getColor(ColorIds.Blue);
    // BlendMode exists from API 29, so newer devices tint through a blend-mode filter and older
    // ones fall back to the PorterDuff mode. Both branches use SRC_ATOP with the same colour.
    if (Build.VERSION.SDK_INT >= 29) {
      // getNavigationIcon can return null, in which case the icon is left untinted.
      Drawable drawable = binding.toolbar.getNavigationIcon();
      if (drawable != null) {
        EmptyHelper.doNothing();
        drawable.setColorFilter(
            BlendModeFilters.createBlendModeColorFilter(
                color,
                BlendMode.SRC_ATOP
            )
        );
      }
    } else {
      Drawable drawable = binding.toolbar.getNavigationIcon();
      if (drawable != null) {
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      }
    }

    // TabLayout follows adapter changes on the pager it is set up with, so the tabs fill in once
    // the next line sets the adapter.
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.viewPager.setAdapter(new RankingPagerAdapter(getSupportFragmentManager()));
    // The off-screen limit comes from Period.Companion.size(), so that many pages on each side of
    // the current one stay alive instead of being recreated on swipe.
    binding.viewPager.setOffscreenPageLimit(Period.Companion.size());
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    final int id = item.getItemId();
    // android.R.id.home is the up button's id. Any other item goes to the superclass, and its
    // result is returned.
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public static final class Companion {

    /**
     * The marker argument only tells this constructor apart from the private one. The static field
     * passes null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }

    /**
     * The intent carries no extras, since onCreate reads none.
     */
    public final Intent createIntent(@NonNull Context context) {
      return new Intent(context, RankingActivity.class);
    }
  }
}
