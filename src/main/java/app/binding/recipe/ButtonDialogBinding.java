/*
 * Wraps the inflated button_dialog layout, exposing its image and its confirm and cancel buttons.
 * Unlike the other bindings here, the child views are looked up in the constructor with
 * findViewById, and bind only casts the root.
 */
package app.binding.recipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import tv.every.delishkitchen.R;

/**
 * View binding for button_dialog.xml.
 */
public final class ButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private ButtonDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // findViewById searches rootView and its descendants for each id.
    this.image = rootView.findViewById(R.id.image);
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
    this.cancelButton = rootView.findViewById(R.id.cancelButton);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; addView below runs when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDialogBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException before the
    // constructor runs.
    return new ButtonDialogBinding((ConstraintLayout) rootView);
  }
}
