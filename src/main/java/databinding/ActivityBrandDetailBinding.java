/*
 * Wraps the brand detail layout, whose root is a LinearLayout, in an object that holds direct
 * references to nineteen child views, so callers can reach them without further lookups. Both
 * inflate overloads lead to bind. bind resolves every child id in a fixed order and builds the
 * instance only when all of them are found. The first absent id stops the lookups and causes a
 * NullPointerException that names that resource. The fields are final and the constructor is
 * private, so bind is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import tv.every.delishkitchen.R;

/**
 * View binding for activity_brand_detail.xml.
 */
public final class ActivityBrandDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the supplied view to
   * LinearLayout only after every child lookup succeeds. If the layout's top element is another
   * type, bind fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ShapeableImageView advertiserIcon;

  @NonNull
  public final ImageView advertiserImage;

  @NonNull
  public final TextView advertiserName;

  /**
   * appBarContainer and appBarLayout have the same AppBarLayout type but are bound from two
   * separate ids. bind checks each id on its own, so both must exist in the layout.
   */
  @NonNull
  public final AppBarLayout appBarContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final AppCompatImageView brandImage;

  @NonNull
  public final TextView description;

  /**
   * follow and followButton are distinct views with distinct ids. follow is typed as
   * MaterialButton and followButton as plain Button, so only follow exposes the MaterialButton API
   * without a cast.
   */
  @NonNull
  public final MaterialButton follow;

  @NonNull
  public final Button followButton;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityBrandDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull ShapeableImageView advertiserIcon, @NonNull ImageView advertiserImage, @NonNull TextView advertiserName, @NonNull AppBarLayout appBarContainer, @NonNull AppBarLayout appBarLayout, @NonNull ImageView badgeImage, @NonNull AppCompatImageView brandImage, @NonNull TextView description, @NonNull MaterialButton follow, @NonNull Button followButton, @NonNull AppCompatImageView headerImage, @NonNull TextView link, @NonNull TextView linkText, @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout snackbarContainer, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.advertiserIcon = advertiserIcon;
    this.advertiserImage = advertiserImage;
    this.advertiserName = advertiserName;
    this.appBarContainer = appBarContainer;
    this.appBarLayout = appBarLayout;
    this.badgeImage = badgeImage;
    this.brandImage = brandImage;
    this.description = description;
    this.follow = follow;
    this.followButton = followButton;
    this.headerImage = headerImage;
    this.link = link;
    this.linkText = linkText;
    this.progressBar = progressBar;
    this.snackbarContainer = snackbarContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact LinearLayout passed to bind, with no lookup or copy.
    return rootView;
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always given false, so it returns the layout root rather than the parent. A
    // non-null parent still supplies layout parameters. Attachment, when requested, is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_brand_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails and control breaks out of the
    // labelled block, the code after the block knows which id to report.
    int id;
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the children of rootView, not rootView itself, so each id must
      // belong to a descendant of the root.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.advertiserIcon;
      ShapeableImageView advertiserIcon = ViewBindings.findChildViewById(rootView, id);
      if (advertiserIcon == null) {
        break missingId;
      }

      // Example: if adContainer and advertiserIcon are found but advertiserImage is absent, id
      // holds R.id.advertiserImage at the break. The remaining sixteen lookups are skipped, and
      // the exception names that id.
      id = R.id.advertiserImage;
      ImageView advertiserImage = ViewBindings.findChildViewById(rootView, id);
      if (advertiserImage == null) {
        break missingId;
      }

      id = R.id.advertiserName;
      TextView advertiserName = ViewBindings.findChildViewById(rootView, id);
      if (advertiserName == null) {
        break missingId;
      }

      id = R.id.appBarContainer;
      AppBarLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.brandImage;
      AppCompatImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.follow;
      MaterialButton follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.followButton;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.headerImage;
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new ActivityBrandDetailBinding((LinearLayout) rootView, adContainer, advertiserIcon, advertiserImage, advertiserName, appBarContainer, appBarLayout, badgeImage, brandImage, description, follow, followButton, headerImage, link, linkText, progressBar, snackbarContainer, tabLayout, toolbar, viewPager);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. This
    // path runs only after a break, and it ends by throwing, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
