/*
 * Binds the healthcare_nutrient_balance layout. inflate creates the view tree and bind looks up
 * nine children by id. Seven of them are HealthcareJudgeView instances; the other two are a
 * FrameLayout and a reset Button. All nine are kept in final fields beside the LinearLayout root.
 * The lookups run in a fixed alphabetical order, and the first missing id aborts binding with a
 * NullPointerException that names it.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareJudgeView;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for healthcare_nutrient_balance.xml.
 */
public final class HealthcareNutrientBalanceBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * calorieView through saltView are all HealthcareJudgeView. The lookups only confirm that a view
   * exists under each id; they do not check its state.
   */
  @NonNull
  public final HealthcareJudgeView calorieView;

  @NonNull
  public final HealthcareJudgeView carbohydrateView;

  @NonNull
  public final HealthcareJudgeView dietaryFiberView;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final HealthcareJudgeView lipidView;

  @NonNull
  public final HealthcareJudgeView proteinView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final HealthcareJudgeView saccharideView;

  @NonNull
  public final HealthcareJudgeView saltView;

  /**
   * Reached only from bind, after every child has been found, so no field can hold null.
   */
  private HealthcareNutrientBalanceBinding(@NonNull LinearLayout rootView, @NonNull HealthcareJudgeView calorieView, @NonNull HealthcareJudgeView carbohydrateView, @NonNull HealthcareJudgeView dietaryFiberView, @NonNull FrameLayout filterLayout, @NonNull HealthcareJudgeView lipidView, @NonNull HealthcareJudgeView proteinView, @NonNull Button resetButton, @NonNull HealthcareJudgeView saccharideView, @NonNull HealthcareJudgeView saltView) {
    this.rootView = rootView;
    this.calorieView = calorieView;
    this.carbohydrateView = carbohydrateView;
    this.dietaryFiberView = dietaryFiberView;
    this.filterLayout = filterLayout;
    this.lipidView = lipidView;
    this.proteinView = proteinView;
    this.resetButton = resetButton;
    this.saccharideView = saccharideView;
    this.saltView = saltView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthcareNutrientBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, which leaves the root without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthcareNutrientBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, and bind depends on getting that root.
    View root = inflater.inflate(R.layout.healthcare_nutrient_balance, parent, false);
    // When this flag is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthcareNutrientBalanceBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it names the failing view when the labeled block is left
    // early.
    int id;
    // The labeled block acts as an early exit. Any null result breaks to the throw, and later
    // lookups are skipped.
    missingId: {
      id = R.id.calorieView;
      // findChildViewById looks only below rootView, so a root that itself carried this id would
      // not satisfy the check.
      HealthcareJudgeView calorieView = ViewBindings.findChildViewById(rootView, id);
      if (calorieView == null) {
        break missingId;
      }

      id = R.id.carbohydrateView;
      HealthcareJudgeView carbohydrateView = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateView == null) {
        break missingId;
      }

      id = R.id.dietaryFiberView;
      HealthcareJudgeView dietaryFiberView = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiberView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.lipidView;
      HealthcareJudgeView lipidView = ViewBindings.findChildViewById(rootView, id);
      if (lipidView == null) {
        break missingId;
      }

      id = R.id.proteinView;
      HealthcareJudgeView proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saccharideView;
      HealthcareJudgeView saccharideView = ViewBindings.findChildViewById(rootView, id);
      if (saccharideView == null) {
        break missingId;
      }

      id = R.id.saltView;
      HealthcareJudgeView saltView = ViewBindings.findChildViewById(rootView, id);
      if (saltView == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new HealthcareNutrientBalanceBinding((LinearLayout) rootView, calorieView, carbohydrateView, dietaryFiberView, filterLayout, lipidView, proteinView, resetButton, saccharideView, saltView);
    }
    // For example, if proteinView is absent while the earlier views exist, id still holds
    // R.id.proteinView, and the message ends in id/proteinView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
