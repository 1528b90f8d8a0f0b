/*
 * Lazily supplies IxdaLinViewModel to IxdaLinActivity through Koin. invoke gathers the activity's
 * ViewModelStore, its creation extras and its Koin scope. It then hands them with the qualifier
 * and parameters to Koin's resolveViewModel, which returns the instance that the store holds or
 * creates one.
 */
package tv.every.delishkitchen.features.feature_cooked_recipes;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.review.IxdaLinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds IxdaLinViewModel in the activity's ViewModelStore, so the same instance outlives
 * configuration changes. The parameters supply the activity itself.
 */
public final class IxdaLinViewModelProvider extends Lambda implements Function0 {
    /**
     * Holds the constructor arguments as given; the qualifier and the extras producer may be null.
     */
    final ComponentActivity $this_viewModel;
    final Function0 $extrasProducer;
    final Function0 $parameters;
    final Qualifier $qualifier;

    public IxdaLinViewModelProvider(ComponentActivity receiver, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$this_viewModel = receiver;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras;
        // Falls back to the activity's default extras when there is no producer or the producer
        // returns null, and IxdaLinActivity passes no producer, so the default is used there.
        if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }
        // Dependencies of the view model are resolved from the activity's own Koin scope.
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
        // The Java class is converted to a KClass because the resolver takes a KClass.
        KClass clazz = Reflection.getOrCreateKotlinClass(IxdaLinViewModel.class);
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(clazz, viewModelStore, null, extras, qualifier, scope, parameters);
    }
}
