/*
 * Koin definition lambda that builds the SearchHistoryStore singleton registered in
 * ModuleDefinition. invoke casts its two raw arguments to Scope and ParametersHolder. create then
 * ignores the parameters, resolves an unqualified Context from the scope and passes it to
 * ServiceModule.provideLogger, which returns a new SearchHistoryStore.
 */
package app.di;

import android.content.Context;
import app.history2.SearchHistoryStore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class CacheStoreDefinition extends Lambda implements Function2 {
    public static final CacheStoreDefinition instance = new CacheStoreDefinition();

    CacheStoreDefinition() {
        super(2);
    }

    public final SearchHistoryStore create(org.koin.core.scope.Scope scope, org.koin.core.parameter.ParametersHolder it) {
        return ServiceModule.provideLogger(
                ServiceModule.instance,
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((org.koin.core.scope.Scope) scope, (org.koin.core.parameter.ParametersHolder) parameters);
    }
}
