package app.review;

import app.api.RecipeApi;
import app.api.UserApi;

import java.util.List;

public abstract class ReviewModule {
    /**
     * Built once when this class loads, using the stateless INSTANCE below.
     */
    private static final gi.a_2 module = li.b_2.b(false, ReviewModule.ReviewModuleConfig.INSTANCE, 1, null);

    public static final gi.a_2 getModule() {
        return module;
    }

    static final class ReviewModuleConfig extends og.o_2 implements ng.l_2 {
        public static final ReviewModuleConfig INSTANCE = new ReviewModuleConfig();

        ReviewModuleConfig() {
            super(1);
        }

        public final void configure(gi.a_2 $this$module) {
            ii.c_2 qualifier = ji.c_2.e.a();
            org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
            List list = kotlin.collections.CollectionsKt.emptyList();
            // Registered with kind Factory. UserApi and RecipeApi are resolved from the scope in
            // constructor argument order, so both must be resolvable there.
            org.koin.core.definition.BeanDefinition definition = new org.koin.core.definition.BeanDefinition(qualifier, og.c0_2.b(IxdaLinViewModel.class), null, (scope, parameters) -> new IxdaLinViewModel(
                    (UserApi) ((ki.a_2) scope).f(og.c0_2.b(UserApi.class), null, null),
                    (RecipeApi) ((ki.a_2) scope).f(og.c0_2.b(RecipeApi.class), null, null)
            ), kind, list);
            ei.a_2 factory = new ei.a_2(definition);
            $this$module.f(factory);
            new di.e_2($this$module, factory);
        }

        @Override
        public Object invoke(Object argument) {
            // Any argument that isn't a gi.a_2 throws ClassCastException.
            this.configure((gi.a_2) argument);
            return bg.u_2.a;
        }
    }
}
