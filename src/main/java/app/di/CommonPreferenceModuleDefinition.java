package app.di;

import android.content.Context;

import app.history2.SettingsStore;
import java.util.List;

final class CommonPreferenceModuleDefinition extends og.o_2 implements ng.l_2 {
  public static final CommonPreferenceModuleDefinition INSTANCE = new CommonPreferenceModuleDefinition();

  CommonPreferenceModuleDefinition() {
    super(1);
  }

  // Registers SettingsStore as a singleton in the given module
  public final  void defineCommonPreferenceModule(gi.a_2
      $this$module) {
    og.n_2.i($this$module, "$this$module");
    ii.c_2 qualifier = ji.c_2.e.a();
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
    List emptyList = kotlin.collections.CollectionsKt.emptyList();
    // The lambda fetches Context from its scope argument each time it runs. The second argument is
    // checked but not otherwise used.
    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, og.c0_2.b(SettingsStore.class), null, ($this$single, it) -> {
      og.n_2.i($this$single, "$this$single");
      og.n_2.i(it, "it");
      return CommonPreferenceModule.provideCommonPreference(CommonPreferenceModule.INSTANCE, (Context) ((ki.a_2) $this$single).f(og.c0_2.b(Context.class), null, null));
    }, kind, emptyList);
    ei.d_2 factory = new ei.d_2(beanDefinition);
    $this$module.f(factory);
    // The factory goes to g only when e() is true, while f above always runs.
    if ($this$module.e()) {
      $this$module.g(factory);
    }
    new di.e_2($this$module, factory);
  }

  @Override
  public Object invoke(Object module) {
    defineCommonPreferenceModule((gi.a_2) module);
    return bg.u_2.a;
  }
}
