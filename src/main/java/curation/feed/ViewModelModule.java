/*
 * Koin module that registers CurationViewModel as a factory definition in the root scope, so each
 * request builds a new view model. The definition lambda resolves five dependencies from the
 * requesting scope by class alone, with no qualifier or parameters, and passes them to the
 * constructor in this order: UserLocationRepository, CurationApi, RecipeApi, FavoriteApi,
 * CommonPrefs. The module is built once at class initialization, and getModule hands out that same
 * instance to load into Koin.
 */
package curation.feed;

import java.util.List;

import app.api.CurationApi;
import app.api.FavoriteApi;
import app.api.RecipeApi;
import app.history2.CommonPrefs;
import app.repository.UserLocationRepository;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

public abstract class ViewModelModule {
    /**
     * false is module()'s createdAtStart flag, so definitions here are not created eagerly when
     * Koin starts.
     */
    private static final Module module = ModuleDSLKt.module(
            false,
            module -> {
                // Runs on each resolution; if any dependency has no definition, scope.get throws
                // and no view model is built.
                Function2<Scope, ParametersHolder, CurationViewModel> definition =
                        (scope, parametersHolder) -> {
                            // Argument order must match the CurationViewModel constructor, and
                            // each argument is cast from the untyped get result.
                            return new CurationViewModel(
                                    (UserLocationRepository)
                                            scope.get(
                                                    Reflection.getOrCreateKotlinClass(
                                                            UserLocationRepository.class
                                                    ),
                                                    null,
                                                    null
                                            ),
                                    (CurationApi)
                                            scope.get(
                                                    Reflection.getOrCreateKotlinClass(
                                                            CurationApi.class
                                                    ),
                                                    null,
                                                    null
                                            ),
                                    (RecipeApi)
                                            scope.get(
                                                    Reflection.getOrCreateKotlinClass(
                                                            RecipeApi.class
                                                    ),
                                                    null,
                                                    null
                                            ),
                                    (FavoriteApi)
                                            scope.get(
                                                    Reflection.getOrCreateKotlinClass(
                                                            FavoriteApi.class
                                                    ),
                                                    null,
                                                    null
                                            ),
                                    (CommonPrefs)
                                            scope.get(
                                                    Reflection.getOrCreateKotlinClass(
                                                            CommonPrefs.class
                                                    ),
                                                    null,
                                                    null
                                            )
                            );
                        };
                // Registers the view model as a factory definition in the root scope
                Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // Factory kind keeps no cached instance, so every lookup runs the definition
                // again.
                Kind kind = Kind.Factory;
                // With no secondary types, the view model resolves only by its own class, not by
                // any supertype.
                List secondaryTypes = CollectionsKt.emptyList();
                // The null qualifier means the definition is found by type alone.
                BeanDefinition beanDefinition = new BeanDefinition(
                        scopeQualifier,
                        Reflection.getOrCreateKotlinClass(CurationViewModel.class),
                        null,
                        definition,
                        kind,
                        secondaryTypes
                );
                // This instance factory calls the definition lambda on every get.
                FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory(beanDefinition);
                // Indexes the factory under its primary type, CurationViewModel, so lookups by
                // that class find it.
                module.indexPrimaryType(instanceFactory);
                // The KoinDefinition wrapper is built and not kept; the indexing above already
                // registered the factory.
                new KoinDefinition(module, instanceFactory);
                // The DSL lambda must return Unit.
                return Unit.INSTANCE;
            }
    );


    /**
     * Returns the same prebuilt module on every call.
     */
    public static final Module getModule() {
        return module;
    }
}
