package search.suggest;

public abstract class SearchModule {
  /**
   * Built once in the static initializer; getModule always returns this same instance.
   */
  private static final gi.a_2 module;

  static {
    gi.a_2 koinModule;
    koinModule = li.b_2.b(false, ModuleConfig.INSTANCE, 1, null);
    module = koinModule;
  }

  public static final gi.a_2 getModule() {
    return module;
  }
}
