/*
 * Supplies the ViewModelProvider.Factory for the fragment's view-model lazy, reading the owner
 * from the Lazy shared with the store and extras providers. It prefers the owner's default factory
 * and falls back to the fragment's own.
 */
package app.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment fragment;
    final kotlin.Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, kotlin.Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Prefer the owner's default factory, else the fragment's.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        // With TopSearchKeywordFragment the owner is the fragment itself, so its default factory
        // is the one used; the fallback serves only owners that lack one.
        ViewModelProvider.Factory factory = factoryOwner == null ? null : factoryOwner.getDefaultViewModelProviderFactory();
        return factory == null ? this.fragment.getDefaultViewModelProviderFactory() : factory;
    }
}
