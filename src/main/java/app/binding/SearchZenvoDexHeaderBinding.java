/*
 * Declares a data-binding type for a header with one TextView and binds existing views through the
 * data-binding library's registry for that header layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public abstract class SearchZenvoDexHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerText;

    protected SearchZenvoDexHeaderBinding(@NonNull Object _bindingComponent,
                                             @NonNull View _root, int _localFieldCount,
                                             @NonNull TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    @NonNull
    public static SearchZenvoDexHeaderBinding bind(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchZenvoDexHeaderBinding bindInternal(@NonNull View view,
                                                              @Nullable Object component) {
        // ViewDataBinding.bind asks the registry for the binding of this layout ID and view, and
        // the result is cast to this type.
        return (SearchZenvoDexHeaderBinding)ViewDataBinding.bind(component, view, R.layout.layout_search_food_creator_header);
    }
}
