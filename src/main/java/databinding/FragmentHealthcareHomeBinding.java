/*
 * Wraps the fragment_healthcare_home layout: a LinearLayout root whose two tab frames, badge text,
 * frame, previous/title/next header, announcement banner image and ViewPager are exposed as typed
 * fields. Both inflate overloads inflate the tree unattached, add it to the parent when asked, and
 * call bind. bind resolves nine children by id in a fixed order and builds the binding only when
 * all are present. The first missing child ends the labelled block and is named in the exception.
 * The binding only holds the views; it sets no listeners or data.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_healthcare_home.xml.
 */
public final class FragmentHealthcareHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tabFrameOne;

  @NonNull
  public final FrameLayout tabFrameFour;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout previousLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout nextLayout;

  @NonNull
  public final ImageView announcementBannerImageView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind. The parameter order must match the call at the end
   * of bind: several parameters share a type, so a swap would still compile but bind the wrong
   * views.
   */
  private FragmentHealthcareHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout tabFrameOne,
      @NonNull FrameLayout tabFrameFour, @NonNull TextView badgeText, @NonNull FrameLayout frame,
      @NonNull FrameLayout previousLayout, @NonNull TextView titleText, @NonNull FrameLayout nextLayout,
      @NonNull ImageView announcementBannerImageView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabFrameOne = tabFrameOne;
    this.tabFrameFour = tabFrameFour;
    this.badgeText = badgeText;
    this.frame = frame;
    this.previousLayout = previousLayout;
    this.titleText = titleText;
    this.nextLayout = nextLayout;
    this.announcementBannerImageView = announcementBannerImageView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthcareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthcareHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_healthcare_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthcareHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use snake_case while the fields use camelCase; each lookup rewrites id first
      // so that a break reports the one that failed.
      id = R.id.tab_frame_one;
      FrameLayout tabFrameOne = ViewBindings.findChildViewById(rootView, id);
      // The first absent view stops the search, so the views after it are never looked up.
      if (tabFrameOne == null) break missingId;
      id = R.id.tab_frame_four;
      FrameLayout tabFrameFour = ViewBindings.findChildViewById(rootView, id);
      if (tabFrameFour == null) break missingId;
      id = R.id.badge_text;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) break missingId;
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) break missingId;
      id = R.id.previous_layout;
      FrameLayout previousLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousLayout == null) break missingId;
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.next_layout;
      FrameLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) break missingId;
      id = R.id.announcement_banner_image_view;
      ImageView announcementBannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (announcementBannerImageView == null) break missingId;
      // The pager is looked up last, so it is reported missing only when all eight other views
      // exist.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) break missingId;
      // tabFrameOne, tabFrameFour, frame, previousLayout and nextLayout are all FrameLayouts, so
      // this argument order is what keeps each field tied to its own view.
      return new FragmentHealthcareHomeBinding((LinearLayout) rootView, tabFrameOne, tabFrameFour, badgeText,
          frame, previousLayout, titleText, nextLayout, announcementBannerImageView, viewPager);
    }
    // Reached only via break. For example, if title_text is absent, the five lookups before it
    // succeeded and id equals R.id.title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
