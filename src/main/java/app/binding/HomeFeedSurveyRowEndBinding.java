/*
 * Binds the survey row end layout, a LinearLayout with a ChipGroup and a description TextView, to
 * typed fields. inflate always ends in bind, which checks both children and throws if either is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import tv.every.delishkitchen.R;

/**
 * View binding for home_feed_survey_row_end.xml.
 */
public final class HomeFeedSurveyRowEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView surveyDescription;

  private HomeFeedSurveyRowEndBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull TextView surveyDescription) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.surveyDescription = surveyDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedSurveyRowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedSurveyRowEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params. Attaching
    // is done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_survey_row_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedSurveyRowEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The chip group is looked up first, so when both views are missing the exception names
      // chipGroup.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.surveyDescription;
      TextView surveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeFeedSurveyRowEndBinding((LinearLayout) rootView, chipGroup, surveyDescription);
    }
    // id still holds the id of the lookup that returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
