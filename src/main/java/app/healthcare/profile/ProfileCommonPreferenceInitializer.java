package app.healthcare.profile;

import android.content.ComponentCallbacks;

import app.history2.CommonPrefs;

import ii.Qualifier;

import ng.Function0;

import og.Lambda;
import og.Reflection;

/**
 * Lazily resolves CommonPrefs from the scope obtained for callbacks. Qualifier and parameters may
 * be null, as the fragment passes them.
 */
public final class ProfileCommonPreferenceInitializer extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final Qualifier qualifier;
    final Function0 parameters;

    @Override
    public final Object invoke() {
        return vh.a_2.a(callbacks).f(Reflection.b(CommonPrefs.class), qualifier, parameters);
    }

    public ProfileCommonPreferenceInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
