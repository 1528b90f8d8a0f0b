/*
 * Binds the layout_privacy_policy_dialog layout, whose root is itself a LinkedTextView with no
 * child lookups. inflate creates the view, optionally adds it to parent and calls bind. bind
 * checks only for null before casting, so the layout's root type must stay LinkedTextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.LinkedTextView;
import androidx.viewbinding.ViewBinding;

public final class PrivacyPolicyDialogBinding implements ViewBinding {
  private final LinkedTextView rootView;

  private PrivacyPolicyDialogBinding(LinkedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinkedTextView getRoot() {
    return rootView;
  }

  public static PrivacyPolicyDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PrivacyPolicyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds afterwards so the returned view is the text view, not parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_privacy_policy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PrivacyPolicyDialogBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrivacyPolicyDialogBinding((LinkedTextView) rootView);
  }
}
