/*
 * Gives names to the three payment platform strings that PremiumViewModel compares the stored
 * platform against.
 */
package app.premium;

public enum Platform {
   UNKNOWN("unknown"),
   IOS("ios"),
   ANDROID("android");

   private final String label;

   private Platform(String label) {
      this.label = label;
   }

   public final String getLabel() {
      return this.label;
   }
}
