/*
 * Inflates and binds a card layout with a button, a card, a divider and a label, exposing those
 * views as public fields. Both inflate methods end in bind, which looks up each required child
 * under the root and builds the binding only when all four are found. The root view must be a
 * ConstraintLayout because bind casts it.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton actionButton;

  public final CardView cardView;

  public final View dividerView;

  public final TextView labelText;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private ButtonCardBinding(final ConstraintLayout rootView, final AppCompatButton actionButton,
                          final CardView cardView, final View dividerView, final TextView labelText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static ButtonCardBinding inflate(final LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  public static ButtonCardBinding inflateAndAttach(final LayoutInflater inflater,
                                                 final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent supply
    // layout params while the caller decides whether to attach; when attachToParent is true the
    // parent must be non-null.
    final View root = inflater.inflate(IdResources.buttonCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonCardBinding bind(final View rootView) {
    // id always holds the last id tried, so the exception below names the first child that is
    // missing. For example, if the card view is absent, id is Id.cardView, and the divider and
    // label are never looked up.
    int id;
    id = Id.cardButton;
    final AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton != null) {
      id = Id.cardView;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
        id = Id.cardDivider;
        final View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
          id = Id.cardLabel;
          final TextView labelText = ViewBindings.findChildViewById(rootView, id);
          if (labelText != null) {
            return new ButtonCardBinding((ConstraintLayout) rootView, actionButton, cardView, dividerView, labelText);
          }
        }
      }
    }
    // Reached only when a lookup returns null; getResourceName turns the failing id into its
    // resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
