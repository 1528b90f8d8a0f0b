/*
 * Creates the NicknameSettingsViewModel for an activity through Koin when invoked, which lets it
 * serve as the initializer of a lazy view model property. Each call gathers the activity's
 * ViewModelStore, creation extras and Koin scope. It passes them, with the stored qualifier and
 * parameters, to Koin's resolveViewModel and returns the result.
 */
package tv.every.delishkitchen.features.nickname_settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import nicknamesettings.NicknameSettingsViewModel;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelInitializer extends Lambda implements Function0 {
    /**
     * All four values are captured at construction and read on every invoke. Only owner is
     * dereferenced directly; the other three may be null, as NicknameSettingsActivity passes them.
     */
    final ComponentActivity owner;
    final Qualifier qualifier;
    final Function0 extrasProducer;
    final Function0 parameters;

    public ViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.owner;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 extrasFactory = this.extrasProducer;
        Function0 viewModelParameters = this.parameters;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras;
        // Extras from the producer win. A missing producer, or one that yields null, falls back to
        // the activity's default creation extras.
        if (extrasFactory == null || (extras = (CreationExtras) extrasFactory.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
        }

        // The scope comes from the activity, so dependencies of the view model are resolved in
        // that activity's Koin scope.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(NicknameSettingsViewModel.class);
        Intrinsics.checkNotNull(viewModelStore);
        return GetViewModelKt.resolveViewModel$default(viewModelClass, viewModelStore, null, extras, viewModelQualifier, scope, viewModelParameters, 4, null);
    }
}
