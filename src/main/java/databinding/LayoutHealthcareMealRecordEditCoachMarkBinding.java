/*
 * Binds an inflated layout_healthcare_meal_record_edit_coach_mark layout whose FrameLayout root
 * holds a CardView, a TextView, a MaterialButton and a plain View. inflate builds the tree and
 * hands it to bind. bind finds the four children by their snake_case ids, stores them in camelCase
 * fields, and throws with the resource name of the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import tv.every.delishkitchen.R;

/**
 * View binding for layout_healthcare_meal_record_edit_coach_mark.xml.
 */
public final class LayoutHealthcareMealRecordEditCoachMarkBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout. bind's cast fails with a
   * ClassCastException for any other root type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView coachMarkCard;

  @NonNull
  public final TextView coachMarkText;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final View touchBlocker;

  private LayoutHealthcareMealRecordEditCoachMarkBinding(@NonNull FrameLayout rootView, @NonNull CardView coachMarkCard, @NonNull TextView coachMarkText, @NonNull MaterialButton nextButton, @NonNull View touchBlocker) {
    this.rootView = rootView;
    this.coachMarkCard = coachMarkCard;
    this.coachMarkText = coachMarkText;
    this.nextButton = nextButton;
    this.touchBlocker = touchBlocker;
  }

  /**
   * Narrows the return type to FrameLayout, so callers can use the root as one without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthcareMealRecordEditCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthcareMealRecordEditCoachMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_healthcare_meal_record_edit_coach_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order coach_mark_card, coach_mark_text, next_button, touch_blocker. id
   * always holds the one being looked up, so a break leaves it on the first missing view for the
   * message below.
   */
  @NonNull
  public static LayoutHealthcareMealRecordEditCoachMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coach_mark_card;
      CardView coachMarkCard = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkCard == null) {
        break missingId;
      }

      id = R.id.coach_mark_text;
      TextView coachMarkText = ViewBindings.findChildViewById(rootView, id);
      if (coachMarkText == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.touch_blocker;
      View touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }

      return new LayoutHealthcareMealRecordEditCoachMarkBinding((FrameLayout) rootView, coachMarkCard, coachMarkText, nextButton, touchBlocker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
