/*
 * Returns the ViewModelStore of the owner held by the shared Lazy, resolving that owner on first
 * use. The store decides where the fragment's view model lives and how long it survives.
 */
package app.search;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.Lazy ownerLazy;

    public ViewModelStoreProvider(kotlin.Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }
}
