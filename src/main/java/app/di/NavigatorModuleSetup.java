/*
 * Fills the navigator module by building one singleton definition directly: a BeanDefinition keyed
 * by AppRouter under the root scope qualifier, wrapped in a SingleInstanceFactory and indexed on
 * the module.
 */
package app.di;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import navigation.AppRouter;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import injection.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

// Registers AppRouter as a singleton in the Koin module.
final class NavigatorModuleSetup extends Lambda implements Function1 {
   public static final NavigatorModuleSetup instance = new NavigatorModuleSetup();

   NavigatorModuleSetup() {
      super(1);
   }

   @Override
   public Object invoke(Object module) {
      this.defineNavigatorModule((Module)module);
      return Unit.INSTANCE;
   }

   public final void defineNavigatorModule(Module $this$module) {
      NavigatorDefinition definition = NavigatorDefinition.instance;
      // The root scope qualifier places the definition in the root scope rather than in a child
      // scope.
      StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
      Kind kind = Kind.Singleton;
      List secondaryTypes = CollectionsKt.emptyList();
      // The null argument is the definition's own qualifier, so AppRouter is resolved by type
      // alone; the empty secondaryTypes list means no other type maps to this definition.
      BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AppRouter.class), null, definition, kind, secondaryTypes);
      SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
      // Indexing registers the factory under its primary type so that lookups for AppRouter find
      // it.
      $this$module.indexPrimaryType(factory);
      // With the module built as in NavigatorModule, this flag is false, so the router is created
      // on its first request.
      if ($this$module.get_createdAtStart()) {
         $this$module.prepareForCreationAtStart(factory);
      }

      new KoinDefinition($this$module, factory);
   }
}
