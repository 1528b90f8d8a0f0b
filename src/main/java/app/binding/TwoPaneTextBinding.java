/*
 * Abstract data-binding base for a layout with two FrameLayouts, two labels, a ConstraintLayout
 * Group and one plain View. The constructor passes the binding component, the root and the
 * observable field count to ViewDataBinding and keeps the six views it is given. A constraint
 * Group changes the visibility of the views it references as one unit.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class TwoPaneTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout firstLayout;

  @NonNull
  public final FrameLayout secondLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Group group;

  @NonNull
  public final View view;

  protected TwoPaneTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout firstLayout, FrameLayout secondLayout, TextView firstLabel, TextView secondLabel,
      Group group, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.group = group;
    this.view = view;
  }
}
