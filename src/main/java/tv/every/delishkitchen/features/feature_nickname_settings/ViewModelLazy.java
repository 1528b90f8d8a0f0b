package tv.every.delishkitchen.features.feature_nickname_settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import koinandroid.KoinComponentKt;

import koinqualifier.KoinQualifier;

import koinscope.KoinScope;

import viewmodel.ViewModelHelpersKt;

import kotlinfunctions.Function0;

import kotlinjvm.Intrinsics;
import kotlinjvm.Lambda;
import kotlinjvm.Reflection;

import kotlinreflect.TypeKey;

import lifecycleextras.ViewModelCreationExtras;

import app.nickname.NicknameViewModel;

/**
 * Creates the NicknameViewModel through Koin, using the activity's view model store.
 */
public final class ViewModelLazy extends Lambda implements Function0 {
    /**
     * The qualifier, extrasProducer and parameters may each be null. NicknameSettingsActivity
     * passes null for all three.
     */
    final ComponentActivity $this_viewModel;
    final KoinQualifier $qualifier;
    final Function0 $extrasProducer;
    final Function0 $parameters;

    public ViewModelLazy(ComponentActivity componentActivity, KoinQualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        KoinQualifier koinQualifier = this.$qualifier;
        Function0 extrasProducer = this.$extrasProducer;
        Function0 parameters = this.$parameters;
        // Resolving against the activity's ViewModelStore reuses the stored instance across
        // configuration changes instead of making a new one.
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        ViewModelCreationExtras defaultExtras;
        // Falls back to the activity's default extras when none are produced.
        if (extrasProducer == null || (defaultExtras = (ViewModelCreationExtras) extrasProducer.invoke()) == null) {
            defaultExtras = componentActivity.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
        }
        KoinScope scope = KoinComponentKt.getKoinScope(componentActivity);
        TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(NicknameViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // The view model is resolved in the activity's Koin scope with the given qualifier and
        // parameters.
        return ViewModelHelpersKt.resolveViewModel(viewModelClass, viewModelStore, null, defaultExtras, koinQualifier, scope, parameters, 4, null);
    }
}
