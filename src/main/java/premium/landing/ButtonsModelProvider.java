package premium.landing;

import navigation.AppRouter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/** Resolves the {@link AppRouter} from Koin for the premium buttons. */
public final class ButtonsModelProvider extends Lambda implements ng.a_2 {
    final bi.a_2 component;
    final org.koin.core.qualifier.Qualifier qualifier;
    final ng.a_2 parameters;

    @Override
    public final Object invoke() {
        // Looks up AppRouter by class with the stored qualifier and parameters.
        // PremiumButtonsViewHolder passes both as null.
        return component.getKoin().d().c().f(Reflection.getOrCreateKotlinClass(AppRouter.class), qualifier, parameters);
    }

    public ButtonsModelProvider(bi.a_2 component, org.koin.core.qualifier.Qualifier qualifier, ng.a_2 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
