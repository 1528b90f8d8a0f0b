/*
 * A zero-argument Kotlin function object that looks up an AppRouter each time it is invoked. It
 * asks the stored component for its Koin instance and takes the AppRouter from the root scope,
 * passing the stored qualifier and parameters through unchanged. PremiumButtonsViewHolder wraps it
 * in a lazy delegate, so the lookup waits until that holder first asks for its router.
 */
package premium.landing;

import navigation.AppRouter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/** Resolves the {@link AppRouter} from Koin for the premium buttons. */
public final class ButtonsModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final org.koin.core.component.KoinComponent component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final kotlin.jvm.functions.Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
    }

    public ButtonsModelProvider(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 parameters) {
        // The zero passed to Lambda is the function's arity, which matches Function0.
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
