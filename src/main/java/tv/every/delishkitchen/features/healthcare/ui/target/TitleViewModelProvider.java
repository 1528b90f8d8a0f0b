/*
 * Creates or retrieves the TitleViewModel for a ComponentActivity by giving Koin's
 * resolveViewModel the activity's ViewModelStore, its creation extras, the qualifier, the
 * activity's Koin scope and the parameter producer. The instance is held in the ViewModelStore, so
 * a recreated activity that keeps the same store gets the existing view model back instead of a
 * new one.
 */
package tv.every.delishkitchen.features.healthcare.ui.target;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;


import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.healthcare.ui2.TitleViewModel;

public final class TitleViewModelProvider extends Lambda implements Function0 {
    final ComponentActivity $this_viewModel;
    final Qualifier $viewModelQualifier;
    final Function0 $extrasProducer;
    final Function0 $viewModelParameters;

    public TitleViewModelProvider(ComponentActivity componentActivity, Qualifier koinQualifier, Function0 function0, Function0 function02) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$viewModelQualifier = koinQualifier;
        this.$extrasProducer = function0;
        this.$viewModelParameters = function02;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        Qualifier koinQualifier = this.$viewModelQualifier;
        Function0 function0 = this.$extrasProducer;
        Function0 function02 = this.$viewModelParameters;
        // getViewModelStore throws IllegalStateException while the activity is not yet attached to
        // its Application, so invoke must not run from a constructor or field initializer.
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras creationExtrasInvoke = null;
        // Falls back to the activity's default creation extras when no producer is given or the
        // producer returns null. The activity passes a null producer, so it always takes the
        // default path.
        if (function0 == null || (creationExtrasInvoke = (CreationExtras) function0.invoke()) == null) {
            creationExtrasInvoke = componentActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(creationExtrasInvoke, "this.defaultViewModelCreationExtras");
        }
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
        KClass typeKey = Reflection.getOrCreateKotlinClass(TitleViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(typeKey, viewModelStore, null, creationExtrasInvoke, koinQualifier, scope, function02);
    }
}
