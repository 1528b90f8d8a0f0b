/*
 * Inflates and binds a layout with a linear layout and two MaterialButtons under a
 * ConstraintLayout root. Both inflate methods end in bind, which builds the binding only when all
 * three children are found.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound from Id.sectionLayout, the same id JudgeDetailBinding uses for its sectionLayout.
   */
  public final LinearLayout layout;

  public final MaterialButton buttonOne;

  public final MaterialButton buttonTwo;

  private TwoButtonBinding(final ConstraintLayout rootView, final LinearLayout layout,
                         final MaterialButton buttonOne, final MaterialButton buttonTwo) {
    this.rootView = rootView;
    this.layout = layout;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  public static TwoButtonBinding inflate(final LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static TwoButtonBinding inflateAndAttach(final LayoutInflater inflater,
                                                final ViewGroup parent, final boolean attachToParent) {
    // The parent supplies layout params only; attachment is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    final View root = inflater.inflate(IdResources.twoButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TwoButtonBinding bind(final View rootView) {
    int id;
    // The lookup order is layout, then buttonOne, then buttonTwo, and the first null stops the
    // rest.
    id = Id.sectionLayout;
    final LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
    if (layout != null) {
      id = Id.buttonOne;
      final MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne != null) {
        id = Id.buttonTwo;
        final MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
        if (buttonTwo != null) {
          return new TwoButtonBinding((ConstraintLayout) rootView, layout, buttonOne, buttonTwo);
        }
      }
    }
    // id names the first missing child; for example, a missing buttonOne is reported as
    // Id.buttonOne, and buttonTwo is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
