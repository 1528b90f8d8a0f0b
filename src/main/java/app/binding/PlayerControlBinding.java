/*
 * Declares the views of a player control layout for a data-binding subclass: two constraint
 * barriers, a control ConstraintLayout, six image buttons, three text views, a media3
 * DefaultTimeBar and a check box. The subclass finds these views and passes them to the protected
 * constructor. That constructor forwards the binding component, root and observable-field count to
 * ViewDataBinding and keeps each view in a public final field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.DefaultTimeBar;

public abstract class PlayerControlBinding extends ViewDataBinding {
  public final Barrier barrierStart;

  public final Barrier barrierEnd;

  public final ConstraintLayout controlLayout;

  public final AppCompatImageButton imageButton1;

  public final AppCompatImageButton imageButton2;

  public final AppCompatTextView textView1;

  public final DefaultTimeBar timeBar;

  public final AppCompatCheckBox checkBox1;

  public final AppCompatImageButton imageButton3;

  public final AppCompatImageButton imageButton4;

  public final AppCompatImageButton imageButton5;

  public final AppCompatTextView textView2;

  public final AppCompatImageButton imageButton6;

  public final AppCompatTextView textView3;

  /**
   * Arguments must arrive in this declared order, because views of the same type, such as the six
   * image buttons, can be swapped without a compile error. localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected PlayerControlBinding(Object bindingComponent, View root, int localFieldCount,
      Barrier barrierStart, Barrier barrierEnd, ConstraintLayout controlLayout,
      AppCompatImageButton imageButton1, AppCompatImageButton imageButton2,
      AppCompatTextView textView1, DefaultTimeBar timeBar, AppCompatCheckBox checkBox1,
      AppCompatImageButton imageButton3, AppCompatImageButton imageButton4,
      AppCompatImageButton imageButton5, AppCompatTextView textView2, AppCompatImageButton imageButton6,
      AppCompatTextView textView3) {
    super(bindingComponent, root, localFieldCount);
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.controlLayout = controlLayout;
    this.imageButton1 = imageButton1;
    this.imageButton2 = imageButton2;
    this.textView1 = textView1;
    this.timeBar = timeBar;
    this.checkBox1 = checkBox1;
    this.imageButton3 = imageButton3;
    this.imageButton4 = imageButton4;
    this.imageButton5 = imageButton5;
    this.textView2 = textView2;
    this.imageButton6 = imageButton6;
    this.textView3 = textView3;
  }
}
