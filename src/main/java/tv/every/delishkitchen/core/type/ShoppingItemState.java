/*
 * Maps a shopping item's done state to an int code, 0 for FINISHED and 1 for UNFINISHED, and
 * Companion.fromType converts a code back to a state.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShoppingItemState {

  FINISHED(0),
  UNFINISHED(1);

  private static final EnumEntries<ShoppingItemState> $ENTRIES = EnumEntriesKt.enumEntries(values());

  ShoppingItemState(int type) {
    this.type = type;
  }

  private final int type;

  public static EnumEntries<ShoppingItemState> getEntries() {
    return $ENTRIES;
  }

  public static final class Companion {

    private Companion() {}

    /**
     * Any code other than 0 or 1, e.g. 2 or -1, is read as UNFINISHED, so an unexpected value
     * leaves the item open.
     */
    public final ShoppingItemState fromType(int type) {
      for (ShoppingItemState state : ShoppingItemState.values()) {
        if (state.getType() == type) {
          return state;
        }
      }
      return UNFINISHED;
    }
  }

  public static final Companion Companion = new Companion();

  public final int getType() {
    return type;
  }
}
