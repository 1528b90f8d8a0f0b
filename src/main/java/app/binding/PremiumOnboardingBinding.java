/*
 * Inflates or binds the premium onboarding fragment layout, whose root is a ScrollView, and
 * exposes its description text, main image, premium icon and title. inflateInto is the only
 * inflating entry point: it creates the root without attaching it and adds it to container on
 * request. It then hands the root to bind, which looks up four views below the root and fails on
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class PremiumOnboardingBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AppCompatTextView descriptionText;

  public final AppCompatImageView imageView;

  public final AppCompatImageView premiumIconImage;

  public final AppCompatTextView titleText;

  private PremiumOnboardingBinding(ScrollView rootView, AppCompatTextView descriptionText,
      AppCompatImageView imageView, AppCompatImageView premiumIconImage,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.premiumIconImage = premiumIconImage;
    this.titleText = titleText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Unlike the other inflating bindings here, there is no one-argument overload. container may be
   * null only when addToContainer is false; otherwise addView throws NullPointerException.
   */
  public static PremiumOnboardingBinding inflateInto(LayoutInflater inflater, ViewGroup container,
      boolean addToContainer) {
    View root = inflater.inflate(R.layout.fragment_premium_onboarding, container, false);
    if (addToContainer) {
      container.addView(root);
    }
    return bind(root);
  }

  public static PremiumOnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description_text_view;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // premium_icon_image_view and title_text_view are also looked up by
      // PremiumSortTabItemBinding. Each search is limited to its own root, so the shared ids do
      // not collide.
      id = R.id.premium_icon_image_view;
      AppCompatImageView premiumIconImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumIconImage == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException, and only after
      // all four lookups have succeeded.
      return new PremiumOnboardingBinding((ScrollView) rootView, descriptionText, imageView,
          premiumIconImage, titleText);
    }
    // id holds whichever of the four ids was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
