/*
 * Holds a hard-coded integer id and the small notification drawable reference as constants.
 */
package app.param;

import tv.every.delishkitchen.R;

public abstract class ResourceIdsThree {
   public static final int RESOURCE_ID;
   public static final int defaultSmallIcon = R.drawable.ic_notification;

   static {
      RESOURCE_ID = 2132083110;
   }
}
