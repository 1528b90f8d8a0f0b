package premium.landing;

import navigation.AppRouter;

import og.c0_2;
import og.o_2;

/** Resolves the {@link AppRouter} from Koin for the premium buttons. */
public final class ButtonsModelProvider extends o_2 implements ng.a_2 {
    final bi.a_2 component;
    final ii.a_2 qualifier;
    final ng.a_2 parameters;

    @Override
    public final Object invoke() {
        // Looks up AppRouter by class with the stored qualifier and parameters.
        // PremiumButtonsViewHolder passes both as null.
        return component.getKoin().d().c().f(c0_2.b(AppRouter.class), qualifier, parameters);
    }

    public ButtonsModelProvider(bi.a_2 component, ii.a_2 qualifier, ng.a_2 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
