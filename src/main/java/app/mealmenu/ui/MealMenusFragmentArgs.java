/*
 * Carries the single date string argument for a meal menus screen between Navigation and a Bundle.
 * fromBundle reads it through the static factory, toBundle writes it back under the same key, and
 * equality and hashing depend only on that string.
 */
package app.mealmenu.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class MealMenusFragmentArgs implements NavArgs {
   private final String dateString;
   public static final MealMenusFragmentArgs.Factory factory = new MealMenusFragmentArgs.Factory();

   public final String getDateString() {
      return this.dateString;
   }

   public MealMenusFragmentArgs(String dateString) {
      this.dateString = dateString;
   }

   public static final MealMenusFragmentArgs fromBundle(Bundle bundle) {
      return factory.create(bundle);
   }

   public final Bundle toBundle() {
      Bundle bundle = new Bundle();
      // This key must match the one the factory reads, or a round trip through the bundle would
      // lose the value.
      bundle.putString("dateString", this.dateString);
      return bundle;
   }

   @Override
   public String toString() {
      return "MealMenusFragmentArgs(dateString=" + this.dateString + ")";
   }

   @Override
   public int hashCode() {
      return this.dateString.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MealMenusFragmentArgs) {
            MealMenusFragmentArgs args = (MealMenusFragmentArgs) other;
            if (Objects.equals(this.dateString, args.dateString)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class Factory {
      public final MealMenusFragmentArgs create(Bundle bundle) {
         // The class loader is set before any read so the bundle unmarshals with this module's
         // classes.
         bundle.setClassLoader(MealMenusFragmentArgs.class.getClassLoader());
         String dateString;
         if (bundle.containsKey("dateString")) {
            String value = bundle.getString("dateString");
            // A key that is present but mapped to null is rejected rather than replaced, unlike a
            // missing key.
            if (value == null) {
               throw new IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.");
            }

            dateString = value;
         } else {
            // A missing argument falls back to an empty date
            dateString = "";
         }

         return new MealMenusFragmentArgs(dateString);
      }

      private Factory() {
      }
   }
}
