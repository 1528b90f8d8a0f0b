package app.search;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends og.o_2 implements ng.a_2 {
    final ng.a_2 ownerProducer;

    public StoreOwnerProvider(ng.a_2 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    /**
     * Casts the producer's result. A producer returning anything else fails with
     * ClassCastException.
     */
    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
