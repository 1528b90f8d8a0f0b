/*
 * Koin definition function for UserAgentProvider. Koin invokes it with the resolving Scope and the
 * call's ParametersHolder; it only null-checks both and then returns a new instance from
 * AppModule.
 */
package app.di;

import app.config.UserAgentProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ViewModelBlock extends Lambda implements Function2 {
    public static final ViewModelBlock INSTANCE = new ViewModelBlock();

    ViewModelBlock() {
        super(2);
    }

    public final UserAgentProvider createUserAgentProvider(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns a new object every time; the single shared instance comes from the
        // SingleInstanceFactory in AppModuleBlock.
        return AppModule.resolveViewModel(AppModule.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return createUserAgentProvider((Scope)p1, (ParametersHolder)p2);
    }
}
