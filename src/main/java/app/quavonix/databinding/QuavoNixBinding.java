/*
 * Binds the views of the quavo_nix layout as typed fields: a comment input, a help button and
 * label, a reason radio group and a submit button, under a LinearLayout root. Both inflate
 * overloads end in bind. bind looks up each view in turn and either builds the binding or throws,
 * so every binding it returns holds all five views.
 */
package app.quavonix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for quavo_nix.xml.
 */
public final class QuavoNixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final TextView helpLabel;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private QuavoNixBinding(@NonNull LinearLayout rootView, @NonNull EditText commentInput, @NonNull Button helpButton, @NonNull TextView helpLabel, @NonNull RadioGroup reasonGroup, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.helpButton = helpButton;
    this.helpLabel = helpLabel;
    this.reasonGroup = reasonGroup;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavoNixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavoNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.quavo_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavoNixBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A missing view breaks out of the labelled block
    // with id still naming it: for example, a missing reasonGroup skips the submitButton lookup
    // and is reported as reasonGroup.
    missingId: {
      id = R.id.commentInput;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.helpLabel;
      TextView helpLabel = ViewBindings.findChildViewById(rootView, id);
      if (helpLabel == null) {
        break missingId;
      }

      id = R.id.reasonGroup;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new QuavoNixBinding((LinearLayout) rootView, commentInput, helpButton, helpLabel, reasonGroup, submitButton);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
