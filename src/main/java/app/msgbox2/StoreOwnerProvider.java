/*
 * Calls the producer and casts its result to ViewModelStoreOwner, so a result of any other type
 * throws ClassCastException. The fragment supplies a producer that returns itself.
 */
package app.msgbox2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves the view model store owner from the given producer.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 ownerProducer;

    public StoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
