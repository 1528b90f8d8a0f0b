/*
 * Koin definition lambda behind the LoggingPrefs singleton in ModuleDefinition. invoke casts the
 * scope and parameters and calls create. create resolves an unqualified Context from the scope,
 * ignores the parameters, and returns the new LoggingPrefs built by
 * ServiceModule.provideSessionPreference.
 */
package app.di;

import android.content.Context;
import app.history2.LoggingPrefs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class SessionPreferenceDefinition extends Lambda implements Function2 {
    public static final SessionPreferenceDefinition instance = new SessionPreferenceDefinition();

    SessionPreferenceDefinition() {
        super(2);
    }

    public final LoggingPrefs create(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder it) {
        return ServiceModule.provideSessionPreference(
                ServiceModule.instance,
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
