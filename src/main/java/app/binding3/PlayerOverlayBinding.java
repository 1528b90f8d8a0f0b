/*
 * Binds an existing player layout with top and bottom frames, a media3 PlayerView and two image
 * views. There is no inflate method; bind is given an already inflated root. It resolves the five
 * children in a fixed order and builds the holder only when all of them are found. It uses the
 * same ids in the same order as VideoPlayerBinding.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;

public final class PlayerOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @NonNull
  public final FrameLayout topFrame;

  /**
   * The constructor parameters follow the order of lookups in bind, not the order the fields are
   * declared in.
   */
  private PlayerOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout topFrame,
      @NonNull FrameLayout bottomFrame, @NonNull PlayerView playerView,
      @NonNull AppCompatImageView primaryImage, @NonNull AppCompatImageView secondaryImage) {
    this.rootView = rootView;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.playerView = playerView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerOverlayBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the current lookup. If playerView is missing, the two frame lookups have
    // already succeeded, and the message names ViewIds.playerView.
    missingId: {
      id = ViewIds.topFrame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIds.bottomFrame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIds.playerView;
      // If the view with this id is not a PlayerView, the assignment throws ClassCastException
      // instead of returning null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = ViewIds.primaryImage;
      AppCompatImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = ViewIds.secondaryImage;
      AppCompatImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PlayerOverlayBinding((ConstraintLayout) rootView, topFrame, bottomFrame,
          playerView, primaryImage, secondaryImage);
    }
    // getResourceName turns the numeric id into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
