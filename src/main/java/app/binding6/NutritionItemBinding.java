/*
 * Binds the nutrition_item layout. inflate creates the view tree and bind looks up fourteen
 * children by id: a HealthcareCalorieBarChartView, a material Chip, three HealthcarePfcJudgeView
 * instances, four Buttons, two FrameLayouts and three TextViews. bind keeps them in final fields
 * next to the LinearLayout root. The lookups run in alphabetical order of the field names, and the
 * first one that returns null ends binding with a NullPointerException naming that id. Instances
 * exist only through bind, so each field of a returned binding is non-null.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for nutrition_item.xml.
 */
public final class NutritionItemBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout must have that root type or
   * binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed by its fully qualified class name, so the view under this id must be a
   * HealthcareCalorieBarChartView or a subclass.
   */
  @NonNull
  public final tv.every.delishkitchen.features.healthcare.ui.view.HealthcareCalorieBarChartView calorieBarChartView;

  @NonNull
  public final Button calorieButton;

  /**
   * A Chip from the material components library, found under its own id like the plain widgets.
   */
  @NonNull
  public final com.google.android.material.chip.Chip calorieJudgeChip;

  @NonNull
  public final TextView calorieRangeText;

  /**
   * carbohydrateJudgeView, lipidJudgeView and proteinJudgeView share the HealthcarePfcJudgeView
   * type but are separate views, each found under its own id.
   */
  @NonNull
  public final tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView carbohydrateJudgeView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView lipidJudgeView;

  @NonNull
  public final Button pfcButton;

  /**
   * premiumButton and registButton are Buttons distinct from calorieButton and pfcButton. The
   * lookups only check that all four exist.
   */
  @NonNull
  public final Button premiumButton;

  /**
   * premiumFilterLayout and registFilterLayout are two separate FrameLayouts, each required by
   * bind.
   */
  @NonNull
  public final FrameLayout premiumFilterLayout;

  @NonNull
  public final tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView proteinJudgeView;

  @NonNull
  public final Button registButton;

  @NonNull
  public final FrameLayout registFilterLayout;

  @NonNull
  public final TextView totalCalorieText;

  /**
   * Private and called only by bind, after all fourteen children have been found, so no field can
   * be null.
   */
  private NutritionItemBinding(@NonNull LinearLayout rootView, @NonNull tv.every.delishkitchen.features.healthcare.ui.view.HealthcareCalorieBarChartView calorieBarChartView, @NonNull Button calorieButton, @NonNull com.google.android.material.chip.Chip calorieJudgeChip, @NonNull TextView calorieRangeText, @NonNull tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView carbohydrateJudgeView, @NonNull TextView linkText, @NonNull tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView lipidJudgeView, @NonNull Button pfcButton, @NonNull Button premiumButton, @NonNull FrameLayout premiumFilterLayout, @NonNull tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView proteinJudgeView, @NonNull Button registButton, @NonNull FrameLayout registFilterLayout, @NonNull TextView totalCalorieText) {
    this.rootView = rootView;
    this.calorieBarChartView = calorieBarChartView;
    this.calorieButton = calorieButton;
    this.calorieJudgeChip = calorieJudgeChip;
    this.calorieRangeText = calorieRangeText;
    this.carbohydrateJudgeView = carbohydrateJudgeView;
    this.linkText = linkText;
    this.lipidJudgeView = lipidJudgeView;
    this.pfcButton = pfcButton;
    this.premiumButton = premiumButton;
    this.premiumFilterLayout = premiumFilterLayout;
    this.proteinJudgeView = proteinJudgeView;
    this.registButton = registButton;
    this.registFilterLayout = registFilterLayout;
    this.totalCalorieText = totalCalorieText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root rather than the parent; bind
    // must receive the root.
    View root = inflater.inflate(R.layout.nutrition_item, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it identifies the first view that was not
    // found.
    int id;
    // The labeled block gives one exit path for all fourteen checks; any null result skips the
    // remaining lookups and the return.
    missingId: {
      id = R.id.calorieBarChartView;
      // findChildViewById searches only rootView's descendants, not rootView itself.
      tv.every.delishkitchen.features.healthcare.ui.view.HealthcareCalorieBarChartView calorieBarChartView = ViewBindings.findChildViewById(rootView, id);
      if (calorieBarChartView == null) {
        break missingId;
      }

      id = R.id.calorieButton;
      Button calorieButton = ViewBindings.findChildViewById(rootView, id);
      if (calorieButton == null) {
        break missingId;
      }

      id = R.id.calorieJudgeChip;
      com.google.android.material.chip.Chip calorieJudgeChip = ViewBindings.findChildViewById(rootView, id);
      if (calorieJudgeChip == null) {
        break missingId;
      }

      id = R.id.calorieRangeText;
      TextView calorieRangeText = ViewBindings.findChildViewById(rootView, id);
      if (calorieRangeText == null) {
        break missingId;
      }

      id = R.id.carbohydrateJudgeView;
      tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView carbohydrateJudgeView = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateJudgeView == null) {
        break missingId;
      }

      id = R.id.linkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.lipidJudgeView;
      tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView lipidJudgeView = ViewBindings.findChildViewById(rootView, id);
      if (lipidJudgeView == null) {
        break missingId;
      }

      id = R.id.pfcButton;
      Button pfcButton = ViewBindings.findChildViewById(rootView, id);
      if (pfcButton == null) {
        break missingId;
      }

      id = R.id.premiumButton;
      Button premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.premiumFilterLayout;
      FrameLayout premiumFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumFilterLayout == null) {
        break missingId;
      }

      id = R.id.proteinJudgeView;
      tv.every.delishkitchen.features.healthcare.ui.view.HealthcarePfcJudgeView proteinJudgeView = ViewBindings.findChildViewById(rootView, id);
      if (proteinJudgeView == null) {
        break missingId;
      }

      id = R.id.registButton;
      Button registButton = ViewBindings.findChildViewById(rootView, id);
      if (registButton == null) {
        break missingId;
      }

      id = R.id.registFilterLayout;
      FrameLayout registFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (registFilterLayout == null) {
        break missingId;
      }

      id = R.id.totalCalorieText;
      TextView totalCalorieText = ViewBindings.findChildViewById(rootView, id);
      if (totalCalorieText == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, in the same order as the constructor's
      // parameters.
      return new NutritionItemBinding((LinearLayout) rootView, calorieBarChartView, calorieButton, calorieJudgeChip, calorieRangeText, carbohydrateJudgeView, linkText, lipidJudgeView, pfcButton, premiumButton, premiumFilterLayout, proteinJudgeView, registButton, registFilterLayout, totalCalorieText);
    }
    // For example, if calorieBarChartView is present but calorieButton is absent, id is left at
    // R.id.calorieButton and the message ends in id/calorieButton, even when later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
