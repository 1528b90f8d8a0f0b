/*
 * Holds a hard-coded integer id and the large notification drawable reference as constants.
 */
package app.param;

import tv.every.delishkitchen.R;

public abstract class ResourceIdsOne {
   public static final int RESOURCE_ID;
   public static final int resourceId = R.drawable.ic_notification_large;

   static {
      RESOURCE_ID = 2131755008;
   }
}
