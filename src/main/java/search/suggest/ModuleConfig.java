package search.suggest;

import collections.m_2;

import injection.definition.e_2;

import java.util.List;

import ng.l_2;

import og.c0_2;
import og.n_2;
import og.o_2;

import bg.u_2;

final class ModuleConfig extends o_2 implements l_2 {
  public static final ModuleConfig INSTANCE = new ModuleConfig();

  ModuleConfig() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    configure((gi.a_2) obj);
    return u_2.a;
  }

  /**
   * Registers SuggestViewModel as a Factory definition under the root qualifier, with no secondary
   * types. Each resolution runs ModuleFactories.
   */
  public final void configure(gi.a_2 $this$module) {
    n_2.i($this$module, "$this$module");
    ModuleFactories moduleFactories = ModuleFactories.INSTANCE;
    ii.c_2 rootQualifier = ji.c_2.e.a();
    di.d_2 kind = di.d_2.Factory;
    List secondaryTypes = m_2.g();
    // null means no extra qualifier for this definition.
    di.a_2 definition = new di.a_2(rootQualifier, c0_2.b(SuggestViewModel.class), null, moduleFactories, kind, secondaryTypes);
    ei.a_2 factory = new ei.a_2(definition);
    $this$module.f(factory);
    new e_2($this$module, factory);
  }
}
