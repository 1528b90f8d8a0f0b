/*
 * Declares a data-binding class for the layout_search_scene_header layout that exposes one
 * TextView. bind resolves it through the data binding library, which returns the concrete subclass
 * for that layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public abstract class SearchSceneHeaderBinding extends ViewDataBinding {
    public final TextView headerText;

    protected SearchSceneHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    /**
     * Binds with the default binding component.
     */
    public static SearchSceneHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchSceneHeaderBinding bind(View view, Object bindingComponent) {
        // The layout id passed here selects which binding the library creates, and the cast relies
        // on that binding being a SearchSceneHeaderBinding.
        return (SearchSceneHeaderBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_search_scene_header);
    }
}
