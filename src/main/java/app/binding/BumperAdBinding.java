/*
 * Holds typed references to the views of a bumper ad layout, found once under a root
 * ConstraintLayout so callers can use them without repeated lookups. The static bind method looks
 * each child up by resource id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it passes every reference to the private
 * constructor, which stores them in public final fields. getRoot returns the view that was given
 * to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

public final class BumperAdBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind; it is kept private and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView advertiser;

  public final View bottomGradationView;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than from a
   * child lookup.
   */
  public final ConstraintLayout bumperLayout;

  public final AppCompatImageButton closeButton;

  public final ConstraintLayout ctaContainer;

  public final AppCompatImageView ctaIcon;

  public final AppCompatTextView ctaText;

  public final AppCompatTextView prMark;

  public final ConstraintLayout remainingContainer;

  public final AppCompatImageView remainingIcon;

  public final TextView remainingText;

  public final View topGradationView;

  private BumperAdBinding(ConstraintLayout rootView,
      AppCompatTextView advertiser, View bottomGradationView,
      ConstraintLayout bumperLayout, AppCompatImageButton closeButton,
      ConstraintLayout ctaContainer, AppCompatImageView ctaIcon,
      AppCompatTextView ctaText, AppCompatTextView prMark,
      ConstraintLayout remainingContainer, AppCompatImageView remainingIcon,
      TextView remainingText, View topGradationView) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.bottomGradationView = bottomGradationView;
    this.bumperLayout = bumperLayout;
    this.closeButton = closeButton;
    this.ctaContainer = ctaContainer;
    this.ctaIcon = ctaIcon;
    this.ctaText = ctaText;
    this.prMark = prMark;
    this.remainingContainer = remainingContainer;
    this.remainingIcon = remainingIcon;
    this.remainingText = remainingText;
    this.topGradationView = topGradationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout that holds every listed child; a child of the wrong class,
   * or a root of another type, fails its cast with ClassCastException rather than reaching the
   * missing-view error.
   */
  public static BumperAdBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // absent.
    int id;
    // Each break leaves this block and skips the return, landing on the error path below it.
    missingId: {
      id = R.id.advertiser;
      AppCompatTextView advertiser = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.bottom_gradation_view;
      View bottomGradationView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomGradationView == null) {
        break missingId;
      }

      // This cast runs before the close-button lookup, so a root of another type fails here even
      // when the later children are present.
      ConstraintLayout bumperLayout = (ConstraintLayout) rootView;

      id = R.id.close_bumper_ad;
      AppCompatImageButton closeButton = (AppCompatImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cta_container;
      ConstraintLayout ctaContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.cta_icon;
      AppCompatImageView ctaIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctaIcon == null) {
        break missingId;
      }

      id = R.id.cta_text;
      AppCompatTextView ctaText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.pr_mark;
      AppCompatTextView prMark = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (prMark == null) {
        break missingId;
      }

      id = R.id.remaining_container;
      ConstraintLayout remainingContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remainingContainer == null) {
        break missingId;
      }

      id = R.id.remaining_icon;
      AppCompatImageView remainingIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remainingIcon == null) {
        break missingId;
      }

      id = R.id.remaining_text;
      TextView remainingText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.top_gradation_view;
      View topGradationView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topGradationView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root appears twice in the
      // argument list, as rootView and as bumperLayout.
      return new BumperAdBinding((ConstraintLayout) rootView, advertiser, bottomGradationView,
          bumperLayout, closeButton, ctaContainer, ctaIcon, ctaText, prMark, remainingContainer,
          remainingIcon, remainingText, topGradationView);
    }
    // Example: if advertiser and bottom_gradation_view are found but close_bumper_ad is not, id
    // still equals R.id.close_bumper_ad here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
