/*
 * Holds typed references to the five views of the healthcare_physical_record_input layout, whose
 * root must be a LinearLayout. Both inflate methods end in bind. bind looks up container,
 * dateText, progress, submitButton and toolbar in that order and throws on the first one missing,
 * so a returned binding never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for healthcare_physical_record_input.xml.
 */
public final class HealthcarePhysicalRecordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  private HealthcarePhysicalRecordInputBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull TextView dateText, @NonNull ProgressBar progress, @NonNull Button submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.progress = progress;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthcarePhysicalRecordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML width and height are not turned into layout params; the
    // container that later adds the view decides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthcarePhysicalRecordInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.healthcare_physical_record_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthcarePhysicalRecordInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // The lookup's result type comes from this local, so a view under this ID of a different
      // class fails with a ClassCastException rather than being skipped.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Toolbar here is the androidx.appcompat class, so a framework android.widget.Toolbar under
      // this ID would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast to LinearLayout throws for any other
      // root type.
      return new HealthcarePhysicalRecordInputBinding((LinearLayout) rootView, container, dateText, progress, submitButton, toolbar);
    }
    // If several views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
