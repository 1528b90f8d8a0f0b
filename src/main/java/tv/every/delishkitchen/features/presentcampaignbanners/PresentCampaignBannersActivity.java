/*
 * Screen that shows a present-campaign fragment below a toolbar with an up button. onCreate
 * inflates the layout, stores the binding and sets it as content. It then configures the toolbar
 * and places PresentCampaignFragment in the carousel container. The up button finishes the
 * activity. Callers start it with the Intent from createIntent, which carries no extras.
 */
package tv.every.delishkitchen.features.presentcampaignbanners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import base.BaseDelishActivity;
import app.campaign.CarouselViewIds;
import app.campaign.PresentCampaignFragment;
import campaign.StringRes;
import app.databinding.carousel.FrameToolbarCarouselBinding;
import navigation.ActivityNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PresentCampaignBannersActivity extends BaseDelishActivity {
  public static final PresentCampaignBannersActivity.Companion companion = new PresentCampaignBannersActivity.Companion((DefaultConstructorMarker)null);
  /**
   * Set in onCreate; reading it through getBinding before then throws.
   */
  public FrameToolbarCarouselBinding binding;

  private final void setupToolbar() {
    // Needs binding already set, so setupToolbar must run after setBinding in onCreate.
    this.setSupportActionBar(this.getBinding().toolbar);
    this.setTitle(this.getResources().getString(StringRes.present_campaign));
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

  }

  /**
   * Returns the binding, or throws UninitializedPropertyAccessException if onCreate has not set it
   * yet; the return after the throw is never reached.
   */
  public final FrameToolbarCarouselBinding getBinding() {
    FrameToolbarCarouselBinding current = this.binding;
    if (current != null) {
      return current;
    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      return null;
    }
  }

  public final void setBinding(FrameToolbarCarouselBinding binding) {
    // Null is rejected with an exception, so binding is only ever set to a real binding.
    Intrinsics.checkNotNullParameter(binding, "<set-?>");
    this.binding = binding;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FrameToolbarCarouselBinding inflated = FrameToolbarCarouselBinding.inflate(this.getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
    this.setBinding(inflated);
    // The order is: store the binding, set the content, set up the toolbar, then place the
    // fragment. The carousel container exists only once the content view is set.
    this.setContentView(this.getBinding().getRoot());
    this.setupToolbar();
    ActivityNavigator.replaceFragment(this, CarouselViewIds.carousel, PresentCampaignFragment.Companion.newInstance());
  }

  public boolean onOptionsItemSelected(MenuItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    // Only the toolbar up button is handled here: it finishes this screen. Other items go to the
    // superclass.
    if (item.getItemId() == android.R.id.home) {
      this.finish();
      return true;
    }
    else {
      return super.onOptionsItemSelected(item);
    }
  }

  /** The deep link's (Kotlin) form of companion.createIntent. */
  public static Intent createIntent(Context context) {
    return companion.createIntent(context);
  }

  /**
   * Holds createIntent for the static companion field. The public constructor taking a
   * DefaultConstructorMarker only delegates to the private one.
   */
  public static final class Companion {
    public final Intent createIntent(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new Intent(context, PresentCampaignBannersActivity.class);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
