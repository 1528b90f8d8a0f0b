/*
 * Reads a required string from an Android Bundle through one shared instance and never returns
 * null. A null bundle or a stored null value throws NullPointerException, and an absent key throws
 * IllegalArgumentException.
 */
package bundle;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class BundleExtractor {

   public static final BundleExtractor INSTANCE = new BundleExtractor();

   private BundleExtractor() {}

   public final String getRequiredString(Bundle bundle, String keyName) {
      Intrinsics.checkNotNullParameter(keyName, "keyName");
      if (bundle == null) {
         throw new NullPointerException("bundle null");
      } else if (bundle.containsKey(keyName)) {
         String value = bundle.getString(keyName);
         if (value == null) {
            throw new NullPointerException(keyName + " value must not null");
         } else {
            return value;
         }
      } else {
         throw new IllegalArgumentException(keyName + " must not null".toString());
      }
   }
}
