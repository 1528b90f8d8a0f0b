/*
 * Koin definition lambda that builds the TutorialLogger singleton registered in ModuleDefinition.
 * invoke casts its raw arguments and delegates to create. create ignores the parameters, resolves
 * an unqualified Context from the scope and returns the new TutorialLogger made by
 * ServiceModule.provideCacheStore.
 */
package app.di;

import android.content.Context;
import app.ui.decor.TutorialLogger;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class HealthPreferenceDefinition extends Lambda implements Function2 {
    public static final HealthPreferenceDefinition instance = new HealthPreferenceDefinition();

    HealthPreferenceDefinition() {
        super(2);
    }

    public final TutorialLogger create(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder it) {
        return ServiceModule.provideCacheStore(
                ServiceModule.instance,
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
