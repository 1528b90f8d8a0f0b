/*
 * Picks the view model factory. It uses the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and returns one. Otherwise it uses the fragment's own default
 * factory. Either way, the value is checked for null before it is returned.
 */
package app.messagebox.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Fragment $this_viewModels;
    final Lazy $owner$delegate;

    public FactoryProvider(Fragment $receiver, Lazy $owner$delegate2) {
        super(0);
        this.$this_viewModels = $receiver;
        this.$owner$delegate = $owner$delegate2;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner buildOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        // An owner that does not offer a default factory gives null here, which sends control to
        // the fragment fallback below.
        HasDefaultViewModelProviderFactory factoryOwner = buildOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) buildOwner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            // The fragment builds this with itself as owner, so both branches reach the
            // getDefaultViewModelProviderFactory override declared in HiltBaseFragment.
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
