/*
 * Binds an existing ConstraintLayout-rooted view to ten children: six report text views, a rate
 * view, a linear layout, a label text view and a divider. There is no inflate method, so the
 * layout must be inflated elsewhere and its root passed to bind. bind checks the children one by
 * one in field order and constructs the binding only when all ten are present; otherwise it throws
 * a NullPointerException that names the first id it could not find.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.core.widget.QuavoNixRateView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * firstText through sixthText map in order to the ids first_report_text through
   * sixth_report_text, so their numbering follows the ids.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final QuavoNixRateView rateView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * textView is bound to Id.label_text and is separate from the six numbered report texts.
   */
  @NonNull
  public final AppCompatTextView textView;

  /**
   * The divider is typed as plain View, so whatever view class the layout uses for it is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Seven of these parameters share the AppCompatTextView type, so the argument order in bind is
   * the only thing tying each text field to its id.
   */
  private ReportRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView fifthText, @NonNull AppCompatTextView sixthText,
      @NonNull QuavoNixRateView rateView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.rateView = rateView;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = Id.first_report_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = Id.second_report_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = Id.third_report_text;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = Id.fourth_report_text;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = Id.fifth_report_text;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = Id.sixth_report_text;
      AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      // rateView must be a QuavoNixRateView, because the generic result is cast on
      // assignment.
      id = Id.report_rate;
      QuavoNixRateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = Id.report_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Id.label_text;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // NutrientDetailBinding also uses Id.divider; each binding searches only its own root, so
      // the two lookups stay independent.
      id = Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ReportRateBinding((ConstraintLayout) rootView, firstText, secondText, thirdText,
          fourthText, fifthText, sixthText, rateView, linearLayout, textView, divider);
    }
    // When sixth_report_text is the first absent view, the five text lookups before it have
    // already run and their results are dropped; only sixth_report_text is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
