/*
 * Abstract data-binding base for a layout with two ConstraintLayouts and six labels. The
 * constructor hands the binding component, the root and the observable field count to
 * ViewDataBinding, then stores the eight views it is given. It declares no variables or bind
 * methods of its own.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MultiLabelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  protected MultiLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      ConstraintLayout secondLayout, TextView fourthLabel, TextView fifthLabel,
      TextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.secondLayout = secondLayout;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
  }
}
