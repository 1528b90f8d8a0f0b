package app.search;

import androidx.fragment.app.m0_2;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.b1_2;

public final class ViewModelStoreProvider extends og.o_2 implements ng.a_2 {
    final bg.f_2 ownerLazy;

    public ViewModelStoreProvider(bg.f_2 lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final a1_2 invoke() {
        // Resolved from the lazy on each call; the owner is produced once, the store read every
        // time.
        b1_2 owner = m0_2.a(this.ownerLazy);
        a1_2 store = owner.m0();
        return store;
    }
}
