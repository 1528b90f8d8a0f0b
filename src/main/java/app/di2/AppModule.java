package app.di2;

public abstract class AppModule {
   /**
    * Built once when the class loads; getModule returns this same instance on every call.
    */
   private static final gi.a_2 module = li.b_2.b(false, ModuleDefinition.INSTANCE, 1, null);

   public static final gi.a_2 getModule() {
      return module;
   }
}
