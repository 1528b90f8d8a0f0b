/*
 * Koin definition lambda that builds the CommonPrefs singleton registered in ModuleDefinition. It
 * passes a Context and an AppConfig, both resolved from the scope, to
 * ServiceModule.provideCommonPreference; the call parameters are ignored.
 */
package app.di;

import android.content.Context;
import app.history2.CommonPrefs;
import app.param.AppConfig;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CommonPreferenceDefinition extends Lambda implements Function2 {
    public static final CommonPreferenceDefinition instance = new CommonPreferenceDefinition();

    CommonPreferenceDefinition() {
        super(2);
    }

    public final CommonPrefs create(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder it) {
        // Unlike the other six preference lambdas, this one also needs AppConfig. Both types must
        // therefore be resolvable from the scope when CommonPrefs is first requested.
        return ServiceModule.provideCommonPreference(
                ServiceModule.instance,
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (AppConfig) scope.get(Reflection.getOrCreateKotlinClass(AppConfig.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
