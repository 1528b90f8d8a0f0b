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
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_healthcare_advice.xml.
 */
public final class FragmentHealthcareAdviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View calorieView;

  @NonNull
  public final View carbohydrateView;

  @NonNull
  public final View dietaryFiberView;

  @NonNull
  public final FrameLayout filterLayout;

  @NonNull
  public final View lipidView;

  @NonNull
  public final View proteinView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final View saccharideView;

  @NonNull
  public final View saltView;

  private FragmentHealthcareAdviceBinding(@NonNull LinearLayout rootView, @NonNull View calorieView, @NonNull View carbohydrateView, @NonNull View dietaryFiberView, @NonNull FrameLayout filterLayout, @NonNull View lipidView, @NonNull View proteinView, @NonNull Button resetButton, @NonNull View saccharideView, @NonNull View saltView) {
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
  public static FragmentHealthcareAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthcareAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_healthcare_advice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthcareAdviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calorieView;
      View calorieView = ViewBindings.findChildViewById(rootView, id);
      if (calorieView == null) {
        break missingId;
      }

      id = R.id.carbohydrateView;
      View carbohydrateView = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateView == null) {
        break missingId;
      }

      id = R.id.dietaryFiberView;
      View dietaryFiberView = ViewBindings.findChildViewById(rootView, id);
      if (dietaryFiberView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      FrameLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.lipidView;
      View lipidView = ViewBindings.findChildViewById(rootView, id);
      if (lipidView == null) {
        break missingId;
      }

      id = R.id.proteinView;
      View proteinView = ViewBindings.findChildViewById(rootView, id);
      if (proteinView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.saccharideView;
      View saccharideView = ViewBindings.findChildViewById(rootView, id);
      if (saccharideView == null) {
        break missingId;
      }

      id = R.id.saltView;
      View saltView = ViewBindings.findChildViewById(rootView, id);
      if (saltView == null) {
        break missingId;
      }

      return new FragmentHealthcareAdviceBinding((LinearLayout) rootView, calorieView, carbohydrateView, dietaryFiberView, filterLayout, lipidView, proteinView, resetButton, saccharideView, saltView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
