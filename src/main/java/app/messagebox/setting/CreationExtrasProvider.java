/*
 * Produces the creation extras used to build a view model, and never returns null. An explicit
 * extras producer comes first. Next come the owner's default extras, when the owner offers a
 * default factory. Last comes the empty extras instance. The owner comes from a lazy shared with
 * the other producers, so reading it here may resolve it.
 */
package app.messagebox.setting;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final Lazy $owner$delegate;
    final kotlin.jvm.functions.Function0 $extrasProducer;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 $receiver, Lazy $owner$delegate2) {
        super(0);
        this.$extrasProducer = $receiver;
        this.$owner$delegate = $owner$delegate2;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        kotlin.jvm.functions.Function0 extrasProducer = this.$extrasProducer;
        // A null producer, which is what the fragment passes, goes straight to the owner lookup,
        // and so does a producer that returns null.
        if (extrasProducer == null || (extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke()) == null) {
            Object owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
            // An owner without default-factory support gives null here, which ends in the empty
            // extras below.
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            if (extras == null) {
                return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            }
        }
        return extras;
    }
}
