/*
 * Wraps an already inflated advertiser layout whose root is a ConstraintLayout, exposing its seven
 * required child views as final fields. No inflate method exists, so the layout must be inflated
 * or included elsewhere and its root passed to bind. bind finds each child by id in field order
 * and breaks to a NullPointerException naming the first id it cannot resolve.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class AdvertiserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView advertiserDesc;

  @NonNull
  public final MaterialButton advertiserFollowButton;

  /**
   * Both follow buttons are required and bound independently; nothing here sets which of them is
   * visible.
   */
  @NonNull
  public final MaterialButton advertiserFollowButtonFollowed;

  @NonNull
  public final AppCompatTextView advertiserHeadline;

  @NonNull
  public final AppCompatTextView advertiserSubtitle;

  @NonNull
  public final AppCompatTextView advertiserTitle;

  @NonNull
  public final AppCompatImageView imageView;

  private AdvertiserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView advertiserDesc, @NonNull MaterialButton advertiserFollowButton,
      @NonNull MaterialButton advertiserFollowButtonFollowed,
      @NonNull AppCompatTextView advertiserHeadline, @NonNull AppCompatTextView advertiserSubtitle,
      @NonNull AppCompatTextView advertiserTitle, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.advertiserDesc = advertiserDesc;
    this.advertiserFollowButton = advertiserFollowButton;
    this.advertiserFollowButtonFollowed = advertiserFollowButtonFollowed;
    this.advertiserHeadline = advertiserHeadline;
    this.advertiserSubtitle = advertiserSubtitle;
    this.advertiserTitle = advertiserTitle;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only in the final constructor call, so a root of another
   * type passes all seven lookups and then throws ClassCastException.
   */
  @NonNull
  public static AdvertiserViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.advertiser_desc;
      // A view with this id that is not an AppCompatTextView fails the assignment cast with
      // ClassCastException, not the missing-id error.
      AppCompatTextView advertiserDesc = ViewBindings.findChildViewById(rootView, id);
      if (advertiserDesc == null) {
        break missingId;
      }

      id = R.id.advertiser_follow_button;
      MaterialButton advertiserFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (advertiserFollowButton == null) {
        break missingId;
      }

      id = R.id.advertiser_follow_button_followed;
      MaterialButton advertiserFollowButtonFollowed = ViewBindings.findChildViewById(rootView, id);
      if (advertiserFollowButtonFollowed == null) {
        break missingId;
      }

      id = R.id.advertiser_headline;
      AppCompatTextView advertiserHeadline = ViewBindings.findChildViewById(rootView, id);
      if (advertiserHeadline == null) {
        break missingId;
      }

      id = R.id.advertiser_subtitle;
      AppCompatTextView advertiserSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (advertiserSubtitle == null) {
        break missingId;
      }

      id = R.id.advertiser_title;
      AppCompatTextView advertiserTitle = ViewBindings.findChildViewById(rootView, id);
      if (advertiserTitle == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Two MaterialButton and four AppCompatTextView arguments sit side by side, so their order
      // must match the constructor or fields get swapped without a compile error.
      return new AdvertiserViewBinding((ConstraintLayout) rootView, advertiserDesc,
          advertiserFollowButton, advertiserFollowButtonFollowed, advertiserHeadline,
          advertiserSubtitle, advertiserTitle, imageView);
    }
    // Example: if only advertiser_title is absent, the five lookups before it succeed, id holds
    // R.id.advertiser_title, and the message ends with id/advertiser_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
