/*
 * Binds a header view with a ConstraintLayout root containing a lead text view, a share image
 * button and a title text view, all required. Only bind is provided, so the caller inflates the
 * layout. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ShareHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView leadTextView;

  @NonNull
  public final AppCompatImageButton shareImageButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ShareHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView leadTextView, @NonNull AppCompatImageButton shareImageButton,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.leadTextView = leadTextView;
    this.shareImageButton = shareImageButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in the order lead_text_view, share_image_button, title_text_view. If only the
   * title is missing, id holds R.id.title_text_view when the block is left, and that name appears
   * in the message.
   */
  @NonNull
  public static ShareHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, named in the exception if that view is missing.
    int id;
    missingId: {
      id = R.id.lead_text_view;
      AppCompatTextView leadTextView = ViewBindings.findChildViewById(rootView, id);
      if (leadTextView == null) {
        break missingId;
      }

      id = R.id.share_image_button;
      AppCompatImageButton shareImageButton = ViewBindings.findChildViewById(rootView, id);
      if (shareImageButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, after all three views are known to exist.
      return new ShareHeaderBinding((ConstraintLayout) rootView, leadTextView, shareImageButton,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
