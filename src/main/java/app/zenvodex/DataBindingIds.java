package app.zenvodex;

/**
 * Binding variable ids for zenvoDex and listener in the item layout.
 */
public abstract class DataBindingIds {
   public static final int zenvoDex;
   public static final int listener;

   static {
      zenvoDex = 1;
      listener = 18;
   }
}
