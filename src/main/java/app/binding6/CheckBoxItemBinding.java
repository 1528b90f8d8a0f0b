/*
 * Gives typed access to an already inflated check box row. bind looks up four children of the
 * given root by id, in a fixed order, and passes them with the root to the private constructor,
 * whose final fields then never change. No inflate method is defined, so the caller must supply
 * the row view.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import res.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a check box row. itemLayout is a nested ConstraintLayout found by id and is distinct from
 * the root returned by getRoot().
 */
public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView detailText;

  private CheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatTextView labelText,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView detailText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.labelText = labelText;
    this.itemLayout = itemLayout;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed. For example, a row lacking checkBox
    // reports R.id.checkBox, and the later ids are never searched.
    int id;
    missingId: {
      id = R.id.checkBox;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.detailText;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even after every child was found.
      return new CheckBoxItemBinding((ConstraintLayout) rootView, checkBox, labelText, itemLayout,
          detailText);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // message, so no binding is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
