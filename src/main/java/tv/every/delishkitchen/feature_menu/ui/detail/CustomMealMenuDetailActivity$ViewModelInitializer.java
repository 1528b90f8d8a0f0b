/*
 * Builds DetailViewModel through Koin when invoked, normally once inside the activity's Lazy.
 * invoke collects the activity's ViewModelStore, the creation extras, the activity's Koin scope
 * and the optional qualifier and parameters, then hands them all to resolveViewModel. Because the
 * instance is held in the activity's ViewModelStore, it follows that store's lifetime rather than
 * a single activity instance. Reading the ViewModelStore needs the activity to be attached to its
 * application, so the first invoke must come no earlier than onCreate.
 */
package tv.every.delishkitchen.feature_menu.ui.detail;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CustomMealMenuDetailActivity$ViewModelInitializer extends Lambda implements Function0 {
    /**
     * qualifier, extrasProducer and parameters may each be null. Only a null extrasProducer gets a
     * fallback here; the other two are passed through as they are.
     */
    final ComponentActivity activity;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 parameters;

    public CustomMealMenuDetailActivity$ViewModelInitializer(ComponentActivity activity, org.koin.core.qualifier.Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.activity;
        org.koin.core.qualifier.Qualifier selectedQualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parameters = this.parameters;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras;
        // Falls back to the activity's default extras when none are produced
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DetailViewModel.class);
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, selectedQualifier, scope, parameters);
    }
}
