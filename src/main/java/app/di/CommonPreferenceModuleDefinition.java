/*
 * Koin module-declaration lambda that registers one SettingsStore singleton in the root scope.
 * Koin calls invoke with the Module under construction, and invoke forwards it to
 * defineCommonPreferenceModule. That method builds a BeanDefinition whose factory lambda fetches a
 * Context from the scope and calls CommonPreferenceModule.provideCommonPreference. It wraps the
 * definition in a SingleInstanceFactory and indexes it on the module.
 */
package app.di;

import android.content.Context;

import app.history2.SettingsStore;
import java.util.List;

final class CommonPreferenceModuleDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final CommonPreferenceModuleDefinition INSTANCE = new CommonPreferenceModuleDefinition();

  CommonPreferenceModuleDefinition() {
    super(1);
  }

  // Registers SettingsStore as a singleton in the given module
  public final  void defineCommonPreferenceModule(org.koin.core.module.Module
      $this$module) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$module, "$this$module");
    org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
    List emptyList = kotlin.collections.CollectionsKt.emptyList();
    // A null qualifier and an empty secondary-type list mean the instance resolves only by the
    // SettingsStore type, not as AbTestPreferencesWrapper.
    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsStore.class), null, ($this$single, it) -> {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$single, "$this$single");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      // Context is resolved by type with no qualifier and no parameters, so some loaded module
      // must define it or this lookup fails.
      return CommonPreferenceModule.provideCommonPreference(CommonPreferenceModule.INSTANCE, (Context) ((org.koin.core.scope.Scope) $this$single).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }, kind, emptyList);
    // SingleInstanceFactory runs the lambda on the first request and returns that cached instance
    // on later requests.
    org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory(beanDefinition);
    $this$module.indexPrimaryType(factory);
    // The factory goes to prepareForCreationAtStart only when get_createdAtStart() is true, while indexPrimaryType above always runs.
    if ($this$module.get_createdAtStart()) {
      $this$module.prepareForCreationAtStart(factory);
    }
    new org.koin.core.definition.KoinDefinition($this$module, factory);
  }

  @Override
  public Object invoke(Object module) {
    defineCommonPreferenceModule((org.koin.core.module.Module) module);
    return kotlin.Unit.INSTANCE;
  }
}
