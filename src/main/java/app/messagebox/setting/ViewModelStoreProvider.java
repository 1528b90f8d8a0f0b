package app.messagebox.setting;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import bg.f_2;

import og.n_2;
import og.o_2;

public final class ViewModelStoreProvider extends o_2 implements ng.a_2 {
    final f_2 $owner$delegate;

    public ViewModelStoreProvider(f_2 $receiver) {
        super(0);
        this.$owner$delegate = $receiver;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reads from the shared owner lazy, so the owner is resolved once for the store, extras
        // and factory.
        ViewModelStore store = FragmentViewModelLazyKt.a(this.$owner$delegate).getViewModelStore();
        n_2.h(store, "owner.viewModelStore");
        return store;
    }
}
