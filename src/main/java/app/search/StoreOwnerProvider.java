/*
 * Adapts a producer function into one that returns a ViewModelStoreOwner by casting its result.
 * The fragment wraps it in a Lazy so the owner is produced once and shared by the store, extras
 * and factory providers.
 */
package app.search;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 ownerProducer;

    public StoreOwnerProvider(kotlin.jvm.functions.Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
