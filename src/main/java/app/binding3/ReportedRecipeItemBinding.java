/*
 * Binds the reported_recipe_item layout, whose LinearLayout root holds ten required views: three
 * ImageViews, five TextViews, a FrameLayout and ratingBar. inflate builds the layout and passes
 * the new root to bind. bind looks up every child in field order and throws NullPointerException
 * on the first missing one, naming it by resource name. A binding that is returned therefore has
 * all ten fields non-null.
 */
package app.binding3;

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
import tv.every.delishkitchen.R;

/**
 * View binding for reported_recipe_item.xml.
 */
public final class ReportedRecipeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blockedBadge;

  /**
   * Bound as a TextView, so the view under this ID must be a TextView or subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView likesCountText;

  @NonNull
  public final ImageView privateBadge;

  /**
   * Typed only as View, so bind accepts any view class under this ID.
   */
  @NonNull
  public final View ratingBar;

  @NonNull
  public final FrameLayout replyLayout;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only way in, and it passes only views it has found.
   */
  private ReportedRecipeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView blockedBadge, @NonNull TextView commentLayout, @NonNull TextView commentText, @NonNull TextView likesCountText, @NonNull ImageView privateBadge, @NonNull View ratingBar, @NonNull FrameLayout replyLayout, @NonNull TextView replyText, @NonNull ImageView thumbnail, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.blockedBadge = blockedBadge;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.likesCountText = likesCountText;
    this.privateBadge = privateBadge;
    this.ratingBar = ratingBar;
    this.replyLayout = replyLayout;
    this.replyText = replyText;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportedRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportedRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Not attaching here keeps the returned view as this
    // layout's root for bind.
    View root = inflater.inflate(R.layout.reported_recipe_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportedRecipeItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error can name the missing view. For example, if
    // blockedBadge through ratingBar are found but replyLayout is absent, id is R.id.replyLayout
    // when the block breaks.
    int id;
    missingId: {
      id = R.id.blockedBadge;
      ImageView blockedBadge = ViewBindings.findChildViewById(rootView, id);
      if (blockedBadge == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextView commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.likesCountText;
      TextView likesCountText = ViewBindings.findChildViewById(rootView, id);
      if (likesCountText == null) {
        break missingId;
      }

      id = R.id.privateBadge;
      ImageView privateBadge = ViewBindings.findChildViewById(rootView, id);
      if (privateBadge == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      View ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      FrameLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyText;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ReportedRecipeItemBinding((LinearLayout) rootView, blockedBadge, commentLayout, commentText, likesCountText, privateBadge, ratingBar, replyLayout, replyText, thumbnail, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
