/*
 * Builds the Koin module that provides the point-history view models, once when the class loads.
 * The declaration block registers two factory definitions in the root scope, one for
 * HistoryViewModel and one for ExpirationDatesViewModel, each without a qualifier or secondary
 * types. Because the kind is Factory, each lookup runs its definition again and yields a new view
 * model, built with the PointApi that the resolving scope supplies. getModule returns that single
 * module for loading into Koin.
 */
package feed.history;

import app.api.PointApi;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import module.util.ModuleBuilderKt;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

public abstract class PointHistoryModuleKt {
    // Registers both view models as factories in the root scope.
    private static final Module module = ModuleBuilderKt.buildModule$default(false, new Function1() {
        @Override
        public Object invoke(Object receiver) {
            Module $this$module = (Module) receiver;
            Intrinsics.checkNotNullParameter($this$module, "$this$module");
            Function2 historyViewModelDefinition = new Function2() {
                @Override
                public Object invoke(Object scope, Object params) {
                    Scope $this$viewModel = (Scope) scope;
                    ParametersHolder it = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");
                    // PointApi must already be registered in a reachable scope, or this lookup
                    // fails when the view model is first requested.
                    return new HistoryViewModel((PointApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PointApi.class), (Qualifier) null, (Function0) null));
                }
            };
            ScopeRegistry.Companion registry = ScopeRegistry.Companion;
            StringQualifier historyScopeQualifier = registry.getRootScopeQualifier();
            // Factory kind means no instance is cached; the same value is reused for the second
            // definition below.
            Kind kind = Kind.Factory;
            List historySecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition historyDefinition = new BeanDefinition(historyScopeQualifier, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), (Qualifier) null, historyViewModelDefinition, kind, historySecondaryTypes);
            FactoryInstanceFactory historyFactory = new FactoryInstanceFactory(historyDefinition);
            // Indexing by primary type is what lets HistoryViewModel be looked up by class. The
            // KoinDefinition built next is not kept, so no extra types are bound through it.
            $this$module.indexPrimaryType(historyFactory);
            new KoinDefinition($this$module, historyFactory);

            Function2 expirationDatesViewModelDefinition = new Function2() {
                @Override
                public Object invoke(Object scope, Object params) {
                    Scope $this$viewModel = (Scope) scope;
                    ParametersHolder it = (ParametersHolder) params;
                    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
                    Intrinsics.checkNotNullParameter(it, "it");
                    return new ExpirationDatesViewModel((PointApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PointApi.class), (Qualifier) null, (Function0) null));
                }
            };
            // The expiration-dates view model is registered in the root scope, like the history
            // view model.
            StringQualifier expirationDatesScopeQualifier = registry.getRootScopeQualifier();
            List expirationDatesSecondaryTypes = CollectionsKt.emptyList();
            BeanDefinition expirationDatesDefinition = new BeanDefinition(expirationDatesScopeQualifier, Reflection.getOrCreateKotlinClass(ExpirationDatesViewModel.class), (Qualifier) null, expirationDatesViewModelDefinition, kind, expirationDatesSecondaryTypes);
            FactoryInstanceFactory expirationDatesFactory = new FactoryInstanceFactory(expirationDatesDefinition);
            $this$module.indexPrimaryType(expirationDatesFactory);
            new KoinDefinition($this$module, expirationDatesFactory);
            // Returning Unit ends the declaration; buildModule then returns the filled module.
            return Unit.INSTANCE;
        }
    }, 1, null);

    public static final Module getModule() {
        return module;
    }
}
