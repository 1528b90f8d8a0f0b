/*
 * Supplies the activity's LiveViewModel lazily by resolving it through Koin against the activity's
 * own ViewModelStore and Koin scope. The qualifier and the parameter producer are handed on
 * unchanged, which is how the activity's screen parameters reach the view model.
 */
package tv.every.delishkitchen.features.live.list;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import live.LiveViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class LiveListActivity$ViewModelLazy extends Lambda implements Function0 {
    final ComponentActivity $activity;
    final Qualifier $qualifier;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public LiveListActivity$ViewModelLazy(ComponentActivity activity, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$activity = activity;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.$activity;
        Qualifier qualifier = this.$qualifier;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        // The store belongs to the activity, so the resolved view model is kept with the
        // activity's view-model store rather than with this lambda.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras;
        // Falls back to the activity's default extras both when no producer is given and when the
        // producer returns null; LiveListActivity passes null, so the defaults are used there.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }

        Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
        // The requested type is fixed to LiveViewModel, which is what lets callers cast the result
        // of invoke to it.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LiveViewModel.class);
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
