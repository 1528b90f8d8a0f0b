package listitem;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

/**
 * Groupie's BindableItem under the names its rows override: the layout id, the binding made from
 * the row's view and how the binding is filled.
 */
public abstract class BaseBindingItem<T extends ViewBinding> extends BindableItem<T> {
    public abstract int getLayoutId();

    protected abstract T createBinding(View view);

    public abstract void bindItem(ViewBinding viewBinding, int position);

    @Override
    public int getLayout() {
        return getLayoutId();
    }

    @Override
    protected T initializeViewBinding(View view) {
        return createBinding(view);
    }

    @Override
    public void bind(T viewBinding, int position) {
        bindItem(viewBinding, position);
    }
}
