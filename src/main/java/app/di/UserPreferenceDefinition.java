/*
 * Koin definition lambda that supplies the VideoPrefs singleton registered in ModuleDefinition.
 * invoke casts Koin's two raw arguments and calls create. create ignores the parameters, resolves
 * an unqualified Context from the scope and returns the new VideoPrefs made by
 * ServiceModule.provideUserPreference.
 */
package app.di;

import android.content.Context;
import app.history2.VideoPrefs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class UserPreferenceDefinition extends Lambda implements Function2 {
    public static final UserPreferenceDefinition instance = new UserPreferenceDefinition();

    UserPreferenceDefinition() {
        super(2);
    }

    public final VideoPrefs create(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder it) {
        return ServiceModule.provideUserPreference(
                ServiceModule.instance,
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
