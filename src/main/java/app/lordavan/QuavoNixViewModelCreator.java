/*
 * Koin factory function that builds QuavoNixViewModel from a Long report id at parameter index 0
 * and a RecipeApi taken from the resolving scope.
 */
package app.lordavan;

import app.api.RecipeApi;

final class QuavoNixViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final QuavoNixViewModelCreator instance = new QuavoNixViewModelCreator();

    QuavoNixViewModelCreator() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return createViewModel((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }

    public final QuavoNixViewModel createViewModel(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder parameters) {
        // The parameter at index 0 is read as a Long, which is where QuavoNixFragment supplies the
        // report id. RecipeApi is looked up without qualifier or parameters.
        return new QuavoNixViewModel(((Number) parameters.elementAt(0, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Long.class))).longValue(), (RecipeApi) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null));
    }
}
