/*
 * Wraps a LinearLayout root and its two required TextViews, error_text and next_to_text, which
 * bind looks up once and then keeps as final fields. The ids are checked in that order, so if both
 * are absent only error_text is named in the thrown NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView nextToText;

  private ErrorMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull TextView nextToText) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.nextToText = nextToText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // id always holds the last id tried, so after a break it names the first lookup that came back
    // null, not any later one.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.next_to_text;
      TextView nextToText = ViewBindings.findChildViewById(rootView, id);
      if (nextToText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when both children were found.
      return new ErrorMessageBinding((LinearLayout) rootView, errorText, nextToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
