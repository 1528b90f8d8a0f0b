/*
 * Binds a ConstraintLayout-rooted layout to its icon AppCompatImageView and a TextView, found by
 * id in that order; only bind is offered, so inflation happens elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class CalorieIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView calorieIcon;

  @NonNull
  public final TextView inquiryText;

  private CalorieIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView calorieIcon, @NonNull TextView inquiryText) {
    this.rootView = rootView;
    this.calorieIcon = calorieIcon;
    this.inquiryText = inquiryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.calorie_icon;
      AppCompatImageView calorieIcon = ViewBindings.findChildViewById(rootView, id);
      if (calorieIcon == null) {
        break missingId;
      }

      id = R.id.inquiry_text;
      // It is typed as a plain TextView, so any TextView subclass with this id is accepted.
      TextView inquiryText = ViewBindings.findChildViewById(rootView, id);
      if (inquiryText == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children were found.
      return new CalorieIconBinding((ConstraintLayout) rootView, calorieIcon, inquiryText);
    }
    // If both children are missing, only calorie_icon is reported, because the first failed lookup
    // ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
