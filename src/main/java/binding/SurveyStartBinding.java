/*
 * Builds a typed holder for the survey start layout: inflate turns the layout into views and
 * passes the root to bind, which checks for four required children (two texts and two buttons)
 * before wrapping them. getRoot hands back the LinearLayout root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for survey_start.xml.
 */
public final class SurveyStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final Button startButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private SurveyStartBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull Button skipButton, @NonNull Button startButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.skipButton = skipButton;
    this.startButton = startButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false, so parent only supplies layout params. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.survey_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyStartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, when a child is missing, the break leaves it holding
    // that child's id for the error below. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new SurveyStartBinding((LinearLayout) rootView, descriptionText, skipButton, startButton, titleText);
    }
    // Turns the numeric id into its resource name, so a missing skipButton is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
