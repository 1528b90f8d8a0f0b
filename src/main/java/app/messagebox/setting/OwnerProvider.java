/*
 * Casts another function's result to a ViewModelStoreOwner. The fragment wraps this in an
 * unsynchronized lazy, so the owner is resolved once and shared by the store, extras and factory
 * producers.
 */
package app.messagebox.setting;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 $ownerProducer;

    public OwnerProvider(kotlin.jvm.functions.Function0 $receiver) {
        super(0);
        this.$ownerProducer = $receiver;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
