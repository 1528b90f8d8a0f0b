package app.portal;

public abstract class PremiumModule {

  /**
   * Built once when the class loads, from ModuleDefinition.
   */
  private static final gi.a_2 module = li.b_2.b(false,
      ModuleDefinition.INSTANCE, 1, null);

  public static final gi.a_2 getModule() {
    return module;
  }
}
