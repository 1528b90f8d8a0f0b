/*
 * Gives a fragment typed, final references to thirteen views of R.layout.fragment_flyer_shop,
 * including the app bar, collapsing toolbar, tab layout and pager. inflate creates the layout and
 * passes its root to bind. bind resolves each child by id in declaration order and throws a
 * NullPointerException naming the first id it cannot find. The root itself is only cast, never
 * looked up, and the instance keeps no state beyond these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.NoSwipeViewPager;
import tv.every.delishkitchen.ui.widget.ZenveraShopDetailFollowButton;

public final class FragmentFlyerShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView notesHeaderDescTextView;

  @NonNull
  public final ConstraintLayout notesHeaderLayout;

  @NonNull
  public final TextView notesHeaderTitle;

  @NonNull
  public final AppCompatImageView shopBannerImageView;

  @NonNull
  public final ImageView shopIconImageView;

  @NonNull
  public final LinearLayout shopInfoLayout;

  @NonNull
  public final TextView shopNameTextView;

  /**
   * This is a CoordinatorLayout found under the ConstraintLayout root, and it is a separate view
   * from getRoot().
   */
  @NonNull
  public final CoordinatorLayout snackBarCoordinatorLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ZenveraShopDetailFollowButton zenveraShopDetailFollowButton;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Only bind calls this private constructor, so each argument has passed its null check before
   * reaching it.
   */
  private FragmentFlyerShopBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView notesHeaderDescTextView, @NonNull ConstraintLayout notesHeaderLayout,
      @NonNull TextView notesHeaderTitle, @NonNull AppCompatImageView shopBannerImageView,
      @NonNull ImageView shopIconImageView, @NonNull LinearLayout shopInfoLayout,
      @NonNull TextView shopNameTextView, @NonNull CoordinatorLayout snackBarCoordinatorLayout,
      @NonNull TabLayout tabLayout,
      @NonNull ZenveraShopDetailFollowButton zenveraShopDetailFollowButton,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.notesHeaderDescTextView = notesHeaderDescTextView;
    this.notesHeaderLayout = notesHeaderLayout;
    this.notesHeaderTitle = notesHeaderTitle;
    this.shopBannerImageView = shopBannerImageView;
    this.shopIconImageView = shopIconImageView;
    this.shopInfoLayout = shopInfoLayout;
    this.shopNameTextView = shopNameTextView;
    this.snackBarCoordinatorLayout = snackBarCoordinatorLayout;
    this.tabLayout = tabLayout;
    this.zenveraShopDetailFollowButton = zenveraShopDetailFollowButton;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no LayoutParams and the view is not attached.
   */
  @NonNull
  public static FragmentFlyerShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlyerShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, while parent,
    // if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_flyer_shop, parent, false);
    // This requires a non-null parent when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, and by then the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; the cast happens only at the final
   * constructor call, after all thirteen lookups.
   */
  @NonNull
  public static FragmentFlyerShopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.notes_header_desc_text_view;
      TextView notesHeaderDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesHeaderDescTextView == null) {
        break missingId;
      }

      id = R.id.notes_header_layout;
      ConstraintLayout notesHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.notes_header_title;
      TextView notesHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesHeaderTitle == null) {
        break missingId;
      }

      id = R.id.shop_banner_image_view;
      AppCompatImageView shopBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopBannerImageView == null) {
        break missingId;
      }

      id = R.id.shop_icon_image_view;
      ImageView shopIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shopIconImageView == null) {
        break missingId;
      }

      id = R.id.shop_info_layout;
      LinearLayout shopInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoLayout == null) {
        break missingId;
      }

      id = R.id.shop_name_text_view;
      TextView shopNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTextView == null) {
        break missingId;
      }

      id = R.id.snack_bar_coordinator_layout;
      CoordinatorLayout snackBarCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackBarCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // The tab layout and the pager are returned as separate fields, and this class does not link
      // them to each other.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.zenvera_shop_detail_follow_button;
      // Lookups of custom view classes work the same way: the generic result is cast on
      // assignment, so a view with this id of another class throws ClassCastException.
      ZenveraShopDetailFollowButton zenveraShopDetailFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (zenveraShopDetailFollowButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must follow the constructor, where several TextView, ImageView and layout
      // parameters are adjacent and would swap silently if reordered.
      return new FragmentFlyerShopBinding((ConstraintLayout) rootView, appBar,
          notesHeaderDescTextView, notesHeaderLayout, notesHeaderTitle, shopBannerImageView,
          shopIconImageView, shopInfoLayout, shopNameTextView, snackBarCoordinatorLayout, tabLayout,
          zenveraShopDetailFollowButton, toolbarLayout, viewPager);
    }
    // Example: if view_pager is the only missing view, the twelve lookups before it succeed, id
    // holds R.id.view_pager, and the message ends with id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
