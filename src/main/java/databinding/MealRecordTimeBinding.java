/*
 * Holds typed references to the three text views of the meal_record_time layout under its
 * LinearLayout root. Callers either call inflate, which creates the view tree and hands it to
 * bind, or call bind on a view that already exists. bind looks each id up in turn and stops at the
 * first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for meal_record_time.xml.
 */
public final class MealRecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView timeContainer;

  @NonNull
  public final TextView timeText;

  private MealRecordTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView timeContainer, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MealRecordTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get layout parameters that suit
    // that parent; the view is then attached by hand. When attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.meal_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MealRecordTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. For
    // example, with no timeContainer the block exits there and the message names timeContainer.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      TextView timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new MealRecordTimeBinding((LinearLayout) rootView, amountText, timeContainer, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
