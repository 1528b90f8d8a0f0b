/*
 * Supplies the CreationExtras for the fragment's view-model lazy, trying three sources in turn:
 * the optional producer, then the owner's default extras, then the empty extras. The owner comes
 * from the shared Lazy, so it is resolved on first use and reused by the store and factory
 * providers built with that same Lazy.
 */
package app.search;

import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 extrasProducer;
    final kotlin.Lazy ownerLazy;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 function0, kotlin.Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        kotlin.jvm.functions.Function0 function0 = this.extrasProducer;
        // A null producer, or one that yields null, falls through to the owner lookup.
        // TopSearchKeywordFragment passes a null producer, so its path always reaches that lookup.
        androidx.lifecycle.viewmodel.CreationExtras extras = function0 == null ? null : (androidx.lifecycle.viewmodel.CreationExtras) function0.invoke();
        if (extras != null) {
            return extras;
        }
        // Fall back to the owner's default extras, or empty extras.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory supplies no
        // defaults, which ends in CreationExtras.Empty.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
        androidx.lifecycle.viewmodel.CreationExtras defaultExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        if (defaultExtras == null) {
            return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
        }
        return defaultExtras;
    }
}
