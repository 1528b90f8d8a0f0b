package app.param;

public abstract class ResourceIdsThree {
   public static final int RESOURCE_ID;

   static {
      // Assigned in the static block rather than at declaration, so callers read it at run time.
      RESOURCE_ID = 2132083110;
   }
}
