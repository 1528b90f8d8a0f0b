/*
 * Produces the FavoriteGroupViewModel2 through Koin when invoked; HistoryFragment wraps it in a
 * lazy so this runs on first access. The ViewModelStore comes from storeProducer, which
 * HistoryFragment sets to the host activity, so the model is held at activity level. The creation
 * extras still default to the fragment's own, and the Koin scope is the fragment's.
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

public final class MainViewModelInitializer extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Function0 $factoryProducer;
    final Fragment $this_activityViewModel;
    final Function0 $storeProducer;
    final org.koin.core.qualifier.Qualifier $qualifier;

    public MainViewModelInitializer(Fragment $this_activityViewModel, org.koin.core.qualifier.Qualifier $qualifier, Function0 $storeProducer, Function0 $extrasProducer, Function0 $factoryProducer) {
        super(0);
        this.$this_activityViewModel = $this_activityViewModel;
        this.$qualifier = $qualifier;
        this.$storeProducer = $storeProducer;
        this.$extrasProducer = $extrasProducer;
        this.$factoryProducer = $factoryProducer;
    }

    @Override
    public final ViewModel invoke() {
        Object viewModel;
        Fragment fragment = this.$this_activityViewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 storeProducer = this.$storeProducer;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 factoryProducer = this.$factoryProducer;
        // storeProducer has no null check and must return a ViewModelStoreOwner. With
        // ActivityProvider, requireActivity throws if the fragment is detached, so first access
        // must happen while it is attached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // With no producer, or a producer that returns null, the extras fall back to the
        // fragment's defaults even though the store belongs to the activity.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        viewModel = org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kClass, viewModelStore, null, extras, qualifier, scope, factoryProducer);
        return (ViewModel) viewModel;
    }
}
