/*
 * Binds a step item layout under a LinearLayout root: eight required children, among them a play
 * button frame, a shapeable step image, step title and description texts, and a step point group
 * with its own title and text. bind looks them up by resource id in a fixed order and throws
 * naming the first one that is absent. Otherwise the private constructor stores them with the root
 * in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import tv.every.delishkitchen.R;

public final class StepVideoItemBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout bigPlayButton;

  public final TextView descriptionTextView;

  public final ShapeableImageView stepImage;

  public final AppCompatTextView stepPointTextView;

  public final AppCompatTextView stepPointTitleTextView;

  public final ConstraintLayout stepPointView;

  public final TextView stepTitle;

  public final FrameLayout stepVideoWrap;

  private StepVideoItemBinding(LinearLayout rootView, FrameLayout bigPlayButton,
      TextView descriptionTextView, ShapeableImageView stepImage,
      AppCompatTextView stepPointTextView,
      AppCompatTextView stepPointTitleTextView, ConstraintLayout stepPointView,
      TextView stepTitle, FrameLayout stepVideoWrap) {
    this.rootView = rootView;
    this.bigPlayButton = bigPlayButton;
    this.descriptionTextView = descriptionTextView;
    this.stepImage = stepImage;
    this.stepPointTextView = stepPointTextView;
    this.stepPointTitleTextView = stepPointTitleTextView;
    this.stepPointView = stepPointView;
    this.stepTitle = stepTitle;
    this.stepVideoWrap = stepVideoWrap;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout; this is checked only by the cast in the return, after every
   * lookup has succeeded.
   */
  public static StepVideoItemBinding bind(View rootView) {
    // Assigned just before each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      // The id big_play_btn is stored in bigPlayButton, and a failure message reports the id form.
      id = R.id.big_play_btn;
      FrameLayout bigPlayButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bigPlayButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.step_img;
      ShapeableImageView stepImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepImage == null) {
        break missingId;
      }

      id = R.id.step_point_text_view;
      AppCompatTextView stepPointTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepPointTextView == null) {
        break missingId;
      }

      id = R.id.step_point_title_text_view;
      AppCompatTextView stepPointTitleTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepPointTitleTextView == null) {
        break missingId;
      }

      // step_point_view is searched after its two text views; if only this container were missing
      // while both texts were still found under the root, the message would name step_point_view.
      id = R.id.step_point_view;
      ConstraintLayout stepPointView = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepPointView == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.step_video_wrap;
      FrameLayout stepVideoWrap = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stepVideoWrap == null) {
        break missingId;
      }

      // The eight checked children plus the root make up the nine constructor arguments.
      return new StepVideoItemBinding((LinearLayout) rootView, bigPlayButton, descriptionTextView,
          stepImage, stepPointTextView, stepPointTitleTextView, stepPointView, stepTitle,
          stepVideoWrap);
    }
    // Example: if stepTitle is found but step_video_wrap is not, id equals R.id.step_video_wrap
    // here and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
