/*
 * Abstract data-binding base for a layout holding a LinkedTextView, a ConstraintLayout and a
 * FrameLayout; subclasses pass these three views up through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.core.widget.LinkedTextView;

public abstract class LinkedTextBinding extends ViewDataBinding {
  @NonNull
  public final LinkedTextView linkedText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  protected LinkedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinkedTextView linkedText, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout frameLayout) {
    // The base class takes the component, root and field count before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.linkedText = linkedText;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
  }
}
