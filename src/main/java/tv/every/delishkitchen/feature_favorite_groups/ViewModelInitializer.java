/*
 * Resolves FavoriteGroupViewModel from Koin for one activity, acting as the initializer of that
 * activity's lazy view model. Each invoke collects the activity's ViewModelStore, creation extras
 * and Koin scope. It passes them, with the optional qualifier and the parameter producer, to
 * Koin's resolveViewModel for the FavoriteGroupViewModel class.
 */
package tv.every.delishkitchen.feature_favorite_groups;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.favorite2.FavoriteGroupViewModel;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * Fields are fixed at construction. Only $activity is required, and the qualifier, extras
     * producer and initializer may be null.
     */
    final ComponentActivity $activity;
    final Function0 $extrasProducer;
    final Function0 $initializer;
    final Qualifier $qualifier;

    public ViewModelInitializer(final ComponentActivity $activity, final Qualifier $qualifier, final Function0 $extrasProducer, final Function0 $initializer) {
        super(0);
        this.$activity = $activity;
        this.$qualifier = $qualifier;
        this.$extrasProducer = $extrasProducer;
        this.$initializer = $initializer;
    }

    @Override
    public final ViewModel invoke() {
        final ComponentActivity $activity = this.$activity;
        final Qualifier $qualifier = this.$qualifier;
        final Function0 $extrasProducer = this.$extrasProducer;
        final Function0 $initializer = this.$initializer;
        final ViewModelStore vModelStore = $activity.getViewModelStore();
        Object invoke;
        // Extras from the producer are used only when a producer exists and returns non-null. The
        // assignment inside the condition supplies the value, which is why the branch body is
        // empty. Otherwise the activity's default creation extras are used.
        if ($extrasProducer != null && (invoke = $extrasProducer.invoke()) != null) {}
        else {
            final CreationExtras defaultViewModelCreationExtras = $activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            invoke = defaultViewModelCreationExtras;
        }
        final Scope koinScope = AndroidKoinScopeExtKt.getKoinScope($activity);
        // The view model class is fixed here and is not a parameter, so this initializer always
        // resolves FavoriteGroupViewModel.
        final KClass viewModelClass = Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vModelStore, "viewModelStore");
        // $initializer supplies the definition parameters, for example the activity itself when
        // FavoriteGroupsActivity builds this object.
        return GetViewModelKt.resolveViewModel(viewModelClass, vModelStore, null, (CreationExtras)invoke, $qualifier, koinScope, $initializer);
    }
}
