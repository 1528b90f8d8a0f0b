/*
 * Abstract view binding that exposes a frame layout and a toolbar as final fields; the subclass
 * finds both views and hands them to this constructor.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;
  public final Toolbar toolbar;

  protected FrameToolbarBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }
}
