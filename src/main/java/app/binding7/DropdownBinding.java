/*
 * Gives typed access to the dropdown layout: a LinearLayout root with a plain View named focusView
 * and a TextView named selectedText. bind looks up both children in that order and returns a
 * binding only when each is found; the inflate overloads reach the same result by inflating first.
 */
package app.binding7;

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
 * View binding for dropdown.xml.
 */
public final class DropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final TextView selectedText;

  private DropdownBinding(@NonNull LinearLayout rootView, @NonNull View focusView, @NonNull TextView selectedText) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.selectedText = selectedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is carried out by the addView call below rather than by the inflater, so a
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focusView;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.selectedText;
      // This lookup runs only after focusView was found, so a failure here puts selectedText's
      // name in the exception.
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      return new DropdownBinding((LinearLayout) rootView, focusView, selectedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
