/*
 * Declares a data-binding base type that keeps a ConstraintLayout and an AppCompatTextView beside
 * the state held by ViewDataBinding, with subclasses supplying both views through the protected
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Forwards the component, root and observed-field count to ViewDataBinding, then stores both
     * views in final fields that are never reassigned.
     */
    protected ConstraintTextBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, @NonNull ConstraintLayout container,
                                    @NonNull AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
