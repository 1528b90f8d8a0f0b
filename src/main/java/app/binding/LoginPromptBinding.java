/*
 * Binds an existing LinearLayout root to its description TextView and its login MaterialButton.
 * There is no inflate method, so callers must already hold the inflated view. bind resolves the
 * two children in order and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tv.every.delishkitchen.R;

public final class LoginPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton loginButton;

  private LoginPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText,
      @NonNull MaterialButton loginButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPromptBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description_text_view;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The view found under this id must be a MaterialButton. Any other type fails with
      // ClassCastException on this line rather than later, at use.
      id = R.id.login_button_text_view;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      return new LoginPromptBinding((LinearLayout) rootView, descriptionText, loginButton);
    }
    // Reached only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
