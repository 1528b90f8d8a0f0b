package favorite;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import ng.Function0;

import og.Intrinsics;
import og.Lambda;
import og.Reflection;

import p0.CreationExtras;

import vg.KClass;

/**
 * Lazily builds FavoriteGroupViewModel2 in the store returned by storeProducer. HistoryFragment
 * passes the activity here, so one instance is shared across that activity.
 */
public final class MainViewModelInitializer extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Function0 $factoryProducer;
    final Fragment $this_activityViewModel;
    final Function0 $storeProducer;
    final ii.a_2 $qualifier;

    public MainViewModelInitializer(Fragment $this_activityViewModel, ii.a_2 $qualifier, Function0 $storeProducer, Function0 $extrasProducer, Function0 $factoryProducer) {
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
        ii.a_2 qualifier = this.$qualifier;
        Function0 storeProducer = this.$storeProducer;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 factoryProducer = this.$factoryProducer;
        // The producer must return a ViewModelStoreOwner; the cast throws otherwise.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) storeProducer.invoke()).getViewModelStore();
        CreationExtras extras;
        // Extras fall back to the fragment's defaults both when no producer is given and when it
        // returns null.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        }
        ki.a_2 scope = vh.a_2.a(fragment);
        KClass kClass = Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        viewModel = yh.a_2.c(kClass, viewModelStore, null, extras, qualifier, scope, factoryProducer, 4, null);
        return (ViewModel) viewModel;
    }
}
