/*
 * Inflates a ConstraintLayout-rooted layout and binds five children: a custom bar chart view, a
 * chip, two text views and a linear layout. Only the three-argument inflate exists, so callers
 * must state the parent and whether to attach. inflate hands the new root to bind, which resolves
 * the children in field order and throws with the resource name of the first missing id, so a
 * returned binding never carries a null view.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;

import tv.every.delishkitchen.features.healthcare.ui.view.HealthcareNutrientBarChartView;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NutrientBarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HealthcareNutrientBarChartView barChartView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatTextView secondTextView;

  private NutrientBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull HealthcareNutrientBarChartView barChartView, @NonNull Chip chip,
      @NonNull AppCompatTextView firstTextView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.barChartView = barChartView;
    this.chip = chip;
    this.firstTextView = firstTextView;
    this.linearLayout = linearLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true with a null parent fails at addView, so attaching needs a real
   * parent; with false the parent may be null and serves only for layout params.
   */
  @NonNull
  public static NutrientBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(IdResources.nutrient_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrientBarChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = Id.bar_chart;
      // The generic lookup is cast to the bar chart type on assignment, so a view with this id of
      // another class throws ClassCastException rather than reaching the null check.
      HealthcareNutrientBarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = Id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = Id.chart_text;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // ChipGroupBinding also looks up Id.text_layout, but each lookup is scoped to its own
      // rootView, so the shared id does not clash.
      id = Id.text_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = Id.note_text;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new NutrientBarChartBinding((ConstraintLayout) rootView, barChartView, chip,
          firstTextView, linearLayout, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
