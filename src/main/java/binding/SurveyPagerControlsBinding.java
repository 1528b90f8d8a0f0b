/*
 * Binds a layout with a LinearLayout root holding a TextView and two Buttons. inflate creates the
 * tree and delegates to bind, which finds the three children in order and throws a
 * NullPointerException naming the first missing id. Only a full match produces the binding.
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
 * View binding for survey_pager_controls.xml.
 */
public final class SurveyPagerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pageCountText;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button skipButton;

  private SurveyPagerControlsBinding(@NonNull LinearLayout rootView, @NonNull TextView pageCountText, @NonNull Button previousButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.pageCountText = pageCountText;
    this.previousButton = previousButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPagerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyPagerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the layout root for bind, and parent only shapes layout params.
    // The addView below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.survey_pager_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPagerControlsBinding bind(@NonNull View rootView) {
    int id;
    // Order is pageCountText, previousButton, skipButton. If previousButton is missing, id is left
    // at previousButton and skipButton is never looked up.
    missingId: {
      id = R.id.pageCountText;
      TextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.previousButton;
      // A view with this id of another class throws ClassCastException at this assignment.
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new SurveyPagerControlsBinding((LinearLayout) rootView, pageCountText, previousButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
