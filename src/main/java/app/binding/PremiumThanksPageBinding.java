/*
 * Gives typed access to the fragment_premium_thanks_page layout, whose ScrollView root holds top
 * and bottom button sections, their MaterialButtons and four images. inflate builds the tree,
 * optionally adds it to a parent and calls bind. bind looks up all eight views and builds the
 * binding only when every one is found. The first missing view ends the search and is the id named
 * in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumThanksPageBinding implements ViewBinding {
  /**
   * getRoot returns this as a ScrollView, so callers reach scroll methods without casting.
   */
  private final ScrollView rootView;

  public final MaterialButton bottomButton;

  public final LinearLayout bottomButtonSection;

  public final LinearLayout topButtonSection;

  public final AppCompatImageView image01;

  public final AppCompatImageView image02;

  public final AppCompatImageView image03;

  public final AppCompatImageView image04;

  public final MaterialButton topButton;

  private PremiumThanksPageBinding(ScrollView rootView, MaterialButton bottomButton,
      LinearLayout bottomButtonSection, LinearLayout topButtonSection, AppCompatImageView image01,
      AppCompatImageView image02, AppCompatImageView image03, AppCompatImageView image04,
      MaterialButton topButton) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomButtonSection = bottomButtonSection;
    this.topButtonSection = topButtonSection;
    this.image01 = image01;
    this.image02 = image02;
    this.image03 = image03;
    this.image04 = image04;
    this.topButton = topButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without parent layout params and left detached.
   */
  public static PremiumThanksPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PremiumThanksPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent; the addView call
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_thanks_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PremiumThanksPageBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order: bottom button, bottom section, top section, images 01 to 04,
    // then top button. id is set before each search, so if image_03 is missing, the exception
    // names premium_thanks_page_image_03 and the top button is never searched.
    missingId: {
      id = R.id.premium_thanks_page_bottom_button;
      MaterialButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_button_section_bottom;
      LinearLayout bottomButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonSection == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_button_section_top;
      LinearLayout topButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (topButtonSection == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_image_01;
      AppCompatImageView image01 = ViewBindings.findChildViewById(rootView, id);
      if (image01 == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_image_02;
      AppCompatImageView image02 = ViewBindings.findChildViewById(rootView, id);
      if (image02 == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_image_03;
      AppCompatImageView image03 = ViewBindings.findChildViewById(rootView, id);
      if (image03 == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_image_04;
      AppCompatImageView image04 = ViewBindings.findChildViewById(rootView, id);
      if (image04 == null) {
        break missingId;
      }

      id = R.id.premium_thanks_page_top_button;
      MaterialButton topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast needs a ScrollView root and throws
      // ClassCastException otherwise.
      return new PremiumThanksPageBinding((ScrollView) rootView, bottomButton, bottomButtonSection,
          topButtonSection, image01, image02, image03, image04, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
