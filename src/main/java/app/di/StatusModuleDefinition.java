package app.di;

import app.config.AdUnitInfoProvider;
import java.util.List;

final class StatusModuleDefinition extends og.o_2 implements ng.l_2 {
  public static final StatusModuleDefinition INSTANCE = new StatusModuleDefinition();

  StatusModuleDefinition() {
    super(1);
  }

  // Registers AdUnitInfoProvider as a singleton in the given module
  public final  void defineStatusModule(gi.a_2 $this$module) {
    og.n_2.i($this$module, "$this$module");
    ii.c_2 qualifier = ji.c_2.e.a();
    org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Singleton;
    List emptyList = kotlin.collections.CollectionsKt.emptyList();
    // The lambda takes no values from its scope. It only checks both arguments and calls
    // StatusModule.provideStatus.
    org.koin.core.definition.BeanDefinition beanDefinition = new org.koin.core.definition.BeanDefinition(qualifier, og.c0_2.b(AdUnitInfoProvider.class), null, ($this$single, it) -> {
      og.n_2.i($this$single, "$this$single");
      og.n_2.i(it, "it");
      return StatusModule.provideStatus(StatusModule.INSTANCE);
    }, kind, emptyList);
    ei.d_2 factory = new ei.d_2(beanDefinition);
    $this$module.f(factory);
    // g runs only when e() is true, and f always runs before it.
    if ($this$module.e()) {
      $this$module.g(factory);
    }
    new di.e_2($this$module, factory);
  }

  @Override
  public Object invoke(Object module) {
    defineStatusModule((gi.a_2) module);
    return bg.u_2.a;
  }
}
