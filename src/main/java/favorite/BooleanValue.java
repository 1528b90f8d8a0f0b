/*
 * Immutable list item that wraps one boolean, read through getValue.
 */
package favorite;

public final class BooleanValue implements ListItem {
   private final boolean value;

   public BooleanValue(boolean value) {
      this.value = value;
   }

   public final boolean getValue() {
      return value;
   }
}
