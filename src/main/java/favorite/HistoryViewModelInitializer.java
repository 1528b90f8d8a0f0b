/*
 * Produces the HistoryViewModel through Koin when invoked; HistoryFragment wraps it in a lazy so
 * this runs on first access. The ViewModelStore comes from storeProducer, the creation extras from
 * extrasProducer or else the fragment's defaults, and the Koin scope from the fragment.
 * resolveViewModel returns a model already held in that store or builds one, passing the qualifier
 * and the optional factoryProducer through.
 */
package favorite;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class HistoryViewModelInitializer extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Function0 $factoryProducer;
    final Fragment $this_viewModel;
    final Function0 $storeProducer;
    final org.koin.core.qualifier.Qualifier $qualifier;

    public HistoryViewModelInitializer(Fragment $this_viewModel, org.koin.core.qualifier.Qualifier $qualifier, Function0 $storeProducer, Function0 $extrasProducer, Function0 $factoryProducer) {
        super(0);
        this.$this_viewModel = $this_viewModel;
        this.$qualifier = $qualifier;
        this.$storeProducer = $storeProducer;
        this.$extrasProducer = $extrasProducer;
        this.$factoryProducer = $factoryProducer;
    }

    @Override
    public final ViewModel invoke() {
        Object viewModel;
        Fragment fragment = this.$this_viewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 storeProducer = this.$storeProducer;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 factoryProducer = this.$factoryProducer;
        // storeProducer is called without a null check, so it is required, and its result must be
        // a ViewModelStoreOwner, such as the fragment that FragmentProvider returns.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // A null producer and a producer that returns null both fall back to the fragment's
        // default extras.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        viewModel = org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, qualifier, scope, factoryProducer);
        return (ViewModel) viewModel;
    }
}
