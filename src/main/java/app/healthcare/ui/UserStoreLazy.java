package app.healthcare.ui;

import android.content.ComponentCallbacks;

import app.history2.CommonPrefs;

/**
 * Supplies the CommonPrefs that getUserStore() casts to. Qualifier and parameters pass through
 * unchanged and are null from the settings fragment.
 */
public final class UserStoreLazy extends og.o_2 implements ng.a_2 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 parameters;

    public UserStoreLazy(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        final ComponentCallbacks callbacks = this.callbacks;
        final org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        final ng.a_2 parameters = this.parameters;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).f(og.c0_2.b(CommonPrefs.class), qualifier, parameters);
    }
}
