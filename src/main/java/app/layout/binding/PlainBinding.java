package app.layout.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no bound variables or named child views.
 */
public abstract class PlainBinding extends ViewDataBinding {

    protected PlainBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
