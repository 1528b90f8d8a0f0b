/*
 * Gives typed access to a nutrition info layout. bind looks up four LinearLayouts and eight text
 * views by id, in the order the fields are declared, and passes all twelve with the root to the
 * private constructor. No inflate method is defined, so a view tree built elsewhere must be passed
 * to bind, and its root must be a ConstraintLayout.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NutritionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final AppCompatTextView firstValue;

  /**
   * Only the first row has a unit view bound; the other rows have no unit field.
   */
  @NonNull
  public final AppCompatTextView firstUnit;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final AppCompatTextView secondValue;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final AppCompatTextView thirdLabel;

  @NonNull
  public final AppCompatTextView thirdValue;

  @NonNull
  public final LinearLayout fourthRowLayout;

  /**
   * The fourth row binds a value alone, with no label field, so its layout needs only these two
   * ids.
   */
  @NonNull
  public final AppCompatTextView fourthValue;

  private NutritionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstRowLayout, @NonNull AppCompatTextView firstLabel,
      @NonNull AppCompatTextView firstValue, @NonNull AppCompatTextView firstUnit,
      @NonNull LinearLayout secondRowLayout, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView secondValue, @NonNull LinearLayout thirdRowLayout,
      @NonNull AppCompatTextView thirdLabel, @NonNull AppCompatTextView thirdValue,
      @NonNull LinearLayout fourthRowLayout, @NonNull AppCompatTextView fourthValue) {
    this.rootView = rootView;
    this.firstRowLayout = firstRowLayout;
    this.firstLabel = firstLabel;
    this.firstValue = firstValue;
    this.firstUnit = firstUnit;
    this.secondRowLayout = secondRowLayout;
    this.secondLabel = secondLabel;
    this.secondValue = secondValue;
    this.thirdRowLayout = thirdRowLayout;
    this.thirdLabel = thirdLabel;
    this.thirdValue = thirdValue;
    this.fourthRowLayout = fourthRowLayout;
    this.fourthValue = fourthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionInfoBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it is the id named in the exception.
    int id;
    missingId: {
      id = R.id.first_row_layout;
      // Each result is checked before the next lookup starts, so the message names the first
      // missing id in this order even when several are absent. For example, a layout lacking both
      // first_unit and fourth_value reports first_unit.
      LinearLayout firstRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRowLayout == null) {
        break missingId;
      }

      id = R.id.first_label;
      AppCompatTextView firstLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.first_value;
      AppCompatTextView firstValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.first_unit;
      AppCompatTextView firstUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstUnit == null) {
        break missingId;
      }

      id = R.id.second_row_layout;
      LinearLayout secondRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      // secondValue is looked up by R.id.subtitle_text rather than a second_-prefixed id, so that
      // id has to sit on this text view in the layout.
      id = R.id.subtitle_text;
      AppCompatTextView secondValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.third_row_layout;
      LinearLayout thirdRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = R.id.third_label;
      AppCompatTextView thirdLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.third_value;
      AppCompatTextView thirdValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      id = R.id.fourth_row_layout;
      LinearLayout fourthRowLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthRowLayout == null) {
        break missingId;
      }

      id = R.id.fourth_value;
      AppCompatTextView fourthValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout. The
      // argument order must follow the constructor's parameters: eight arguments share the type
      // AppCompatTextView, so a swap would still compile and silently bind the wrong view.
      return new NutritionInfoBinding((ConstraintLayout) rootView, firstRowLayout, firstLabel,
          firstValue, firstUnit, secondRowLayout, secondLabel, secondValue, thirdRowLayout,
          thirdLabel, thirdValue, fourthRowLayout, fourthValue);
    }
    // getResourceName converts the last searched id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
