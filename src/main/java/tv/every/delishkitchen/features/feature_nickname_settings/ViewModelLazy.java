/*
 * Function that creates or fetches a NicknameViewModel through Koin for a given activity. On each
 * invoke it reads the activity's ViewModelStore, chooses creation extras and finds the activity's
 * Koin scope. It then passes all of these, with the stored qualifier and parameter supplier, to
 * Koin's resolveViewModel. Because the store belongs to the activity, the same view model instance
 * is returned while that store lives, including across configuration changes.
 */
package tv.every.delishkitchen.features.feature_nickname_settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.nickname.NicknameViewModel;

/**
 * Creates the NicknameViewModel through Koin, using the activity's view model store.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    final ComponentActivity $this_viewModel;
    final Qualifier $qualifier;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public ViewModelLazy(ComponentActivity componentActivity, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        Qualifier koinQualifier = this.$qualifier;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        // Using this activity's own store is what makes repeated invokes share one view model
        // instead of creating new ones.
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras defaultExtras;
        // Falls back to the activity's default extras when none are produced.
        if (extrasProducer == null || (defaultExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            // Example: NicknameSettingsActivity passes a null extrasProducer, so this branch runs
            // and the default extras are used. A producer that returns null also ends up here.
            defaultExtras = componentActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
        }
        // The activity's Koin scope supplies the NicknameViewModel definition and whatever it
        // depends on.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(NicknameViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, defaultExtras, koinQualifier, scope, parameters);
    }
}
