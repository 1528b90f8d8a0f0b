/*
 * Abstract ViewDataBinding base with no view fields or variables; its constructor only passes the
 * component, root and observed-field count on to ViewDataBinding.
 */
package app.binding4;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding extends ViewDataBinding {

  protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
