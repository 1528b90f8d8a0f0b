/*
 * Holds two hard-coded integer ids as static constants set at class load.
 */
package app.param;

public abstract class ResourceIdsTwo {
   public static final int FIRST_RESOURCE_ID;
   public static final int SECOND_RESOURCE_ID;

   static {
      FIRST_RESOURCE_ID = 2131951616;
      SECOND_RESOURCE_ID = 2131951618;
   }
}
