package app.campaign;

import app.api.CampaignBannerApi;

import java.util.List;

import app.history2.CommonPrefs;

public abstract class PresentCampaignModuleKt {
    private static final gi.a_2 module = li.b_2.b(false, $this$module -> {
        defineModule((gi.a_2) $this$module);
        return bg.u_2.a;
    }, 1, null);

    public static final gi.a_2 getModule() {
        return module;
    }

    // Registers CampaignBannerViewModel as a factory in the root scope
    private static void defineModule(gi.a_2 $this$module) {
        ng.p_2 definition = (scope, parameters) -> new CampaignBannerViewModel(
                (CampaignBannerApi) ((ki.a_2) scope).f(og.c0_2.b(CampaignBannerApi.class), null, null),
                (CommonPrefs) ((ki.a_2) scope).f(og.c0_2.b(CommonPrefs.class), null, null));
        ii.c_2 scopeQualifier = ji.c_2.e.a();
        // Factory kind builds a new view model, with its API and prefs, on every lookup. Each
        // fragment's lazy delegate looks it up only once.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Factory;
        List secondaryTypes = kotlin.collections.CollectionsKt.emptyList();
        org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(scopeQualifier, og.c0_2.b(CampaignBannerViewModel.class), null, definition, kind, secondaryTypes);
        ei.a_2 factory = new ei.a_2(beanDefinition);
        $this$module.f(factory);
        new di.e_2($this$module, factory);
    }

}
