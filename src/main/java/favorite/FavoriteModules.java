/*
 * Declares a Koin dependency module that offers three view models as factories. The module is
 * built once, in the static initializer, by running buildModule, and getFavoriteModule returns
 * that same Module for loading into Koin. Each factory function reads its constructor arguments
 * from the ParametersHolder by position and resolves shared services from the scope, so callers
 * must pass parameters in the exact order and types each function reads.
 */
package favorite;

import app.history2.CommonPrefs;
import app.history2.SearchHistoryStore;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleDSLKt;

import tv.every.delishkitchen.repos.FavoriteRepository;

public abstract class FavoriteModules {
   private static final Module FAVORITE_MODULE;

   public static final Module getFavoriteModule() {
      return FAVORITE_MODULE;
   }

   static {
      // The false argument is Koin's createdAtStart flag, so nothing is built when the module
      // loads.
      FAVORITE_MODULE = ModuleDSLKt.module(false, FavoriteModules::buildModule);
   }

   // Registers a factory definition in the root scope for each view model.
   private static Unit buildModule(Module module) {
      Intrinsics.checkNotNullParameter(module, "$this$module");
      Function2<Scope, ParametersHolder, FavoriteGroupViewModel> favoriteGroupFactory = FavoriteModules::createFavoriteGroupViewModel;
      ScopeRegistry.Companion registry = ScopeRegistry.Companion;
      Qualifier rootQualifier = registry.getRootScopeQualifier();
      // Kind.Factory makes Koin build a new instance on every request instead of caching one, and
      // this same kind is used for all three definitions.
      Kind kind = Kind.Factory;
      List secondaryTypes = CollectionsKt.emptyList();
      // The definition holds the root scope, the class used as the lookup key, no qualifier, the
      // factory function, the kind and no secondary types. It can therefore be found only by its
      // own class.
      BeanDefinition definition = new BeanDefinition(rootQualifier, Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel.class), (Qualifier)null, favoriteGroupFactory, kind, secondaryTypes);
      FactoryInstanceFactory factory = new FactoryInstanceFactory(definition);
      // Indexing by primary type is what registers the factory in the module, and the
      // KoinDefinition built next is not kept.
      module.indexPrimaryType(factory);
      new KoinDefinition(module, factory);
      Function2<Scope, ParametersHolder, HistoryViewModel> historyFactory = FavoriteModules::createHistoryViewModel;
      Qualifier historyQualifier = registry.getRootScopeQualifier();
      secondaryTypes = CollectionsKt.emptyList();
      definition = new BeanDefinition(historyQualifier, Reflection.getOrCreateKotlinClass(HistoryViewModel.class), (Qualifier)null, historyFactory, kind, secondaryTypes);
      factory = new FactoryInstanceFactory(definition);
      module.indexPrimaryType(factory);
      new KoinDefinition(module, factory);
      Function2<Scope, ParametersHolder, FavoriteGroupViewModel2> favoriteGroup2Factory = FavoriteModules::createFavoriteGroupViewModel2;
      Qualifier favoriteGroup2Qualifier = registry.getRootScopeQualifier();
      secondaryTypes = CollectionsKt.emptyList();
      definition = new BeanDefinition(favoriteGroup2Qualifier, Reflection.getOrCreateKotlinClass(FavoriteGroupViewModel2.class), (Qualifier)null, favoriteGroup2Factory, kind, secondaryTypes);
      factory = new FactoryInstanceFactory(definition);
      module.indexPrimaryType(factory);
      new KoinDefinition(module, factory);
      return Unit.INSTANCE;
   }

   private static FavoriteGroupViewModel createFavoriteGroupViewModel(Scope scope, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // The positions are fixed: index 0 must be a Long, index 1 a String and index 2 a Boolean.
      // Example: parameters (42L, "Dinner", true) give 42, "Dinner" and true, which are passed in
      // that order after the repository and the prefs.
      long longValue = ((Number)parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
      String stringValue = (String)parameters.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
      boolean booleanValue = (Boolean)parameters.elementAt(2, Reflection.getOrCreateKotlinClass(Boolean.class));
      // FavoriteRepository and CommonPrefs come from the scope, so both must be resolvable there
      // or get fails.
      return new FavoriteGroupViewModel((FavoriteRepository)scope.get(Reflection.getOrCreateKotlinClass(FavoriteRepository.class), (Qualifier)null, null), (CommonPrefs)scope.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), (Qualifier)null, null), longValue, stringValue, booleanValue);
   }

   private static HistoryViewModel createHistoryViewModel(Scope scope, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      // The parameters are ignored, and the only dependency is the SearchHistoryStore resolved
      // from the scope.
      Intrinsics.checkNotNullParameter(parameters, "it");
      return new HistoryViewModel((SearchHistoryStore)scope.get(Reflection.getOrCreateKotlinClass(SearchHistoryStore.class), (Qualifier)null, null));
   }

   private static FavoriteGroupViewModel2 createFavoriteGroupViewModel2(Scope scope, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // Reads one String at index 0 and passes it on as the group name.
      return new FavoriteGroupViewModel2((String)parameters.elementAt(0, Reflection.getOrCreateKotlinClass(String.class)));
   }
}
