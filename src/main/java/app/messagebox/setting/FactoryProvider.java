package app.messagebox.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import bg.f_2;

import og.n_2;
import og.o_2;

public final class FactoryProvider extends o_2 implements ng.a_2 {
    final Fragment $this_viewModels;
    final f_2 $owner$delegate;

    public FactoryProvider(Fragment $receiver, f_2 $owner$delegate2) {
        super(0);
        this.$this_viewModels = $receiver;
        this.$owner$delegate = $owner$delegate2;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Prefers the owner's default factory. Since the owner is this fragment, that is the
        // override in HiltBaseFragment.
        ViewModelStoreOwner buildOwner = FragmentViewModelLazyKt.a(this.$owner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner = buildOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) buildOwner : null;
        ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            // Falls back to the fragment's own default factory when the owner provides none.
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        n_2.h(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
