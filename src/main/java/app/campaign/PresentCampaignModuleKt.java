/*
 * Builds, when the class loads, a Koin module holding one factory definition for
 * CampaignBannerViewModel. Each request creates a new view model from a CampaignBannerApi and a
 * CommonPrefs resolved in the requesting scope. getModule returns that one module object, which
 * has to be loaded into Koin before the fragment's lazy view model lookup can succeed.
 */
package app.campaign;

import app.api.CampaignBannerApi;

import java.util.List;

import app.history2.CommonPrefs;

public abstract class PresentCampaignModuleKt {
    /**
     * The false turns off createdAtStart, so nothing in this module is built when Koin starts.
     */
    private static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, $this$module -> {
        defineModule((org.koin.core.module.Module) $this$module);
        return kotlin.Unit.INSTANCE;
    });

    public static final org.koin.core.module.Module getModule() {
        return module;
    }

    // Registers CampaignBannerViewModel as a factory in the root scope
    private static void defineModule(org.koin.core.module.Module $this$module) {
        // Both dependencies come from the scope passed in at creation time, so each new view model
        // gets whatever that scope provides.
        kotlin.jvm.functions.Function2 definition = (scope, parameters) -> new CampaignBannerViewModel(
                (CampaignBannerApi) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CampaignBannerApi.class), null, null),
                (CommonPrefs) ((org.koin.core.scope.Scope) scope).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
        org.koin.core.qualifier.StringQualifier scopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind caches no instance, so each fragment's lazy lookup gets its own view model.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(scopeQualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CampaignBannerViewModel.class), null, definition, kind, secondaryTypes);
        org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(beanDefinition);
        // Indexes the factory under the view model class so that get can find it by that type.
        $this$module.indexPrimaryType(factory);
        new org.koin.core.definition.KoinDefinition($this$module, factory);
    }

}
