/*
 * Gives each premium state an int code: PUBLIC 0, LIMITED 1, PREMIUM 2, which here equals
 * ordinal(); only the forward mapping through getType exists.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StatePremiumType {
  PUBLIC(0),
  LIMITED(1),
  PREMIUM(2);

  private static final EnumEntries<StatePremiumType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int type;

  StatePremiumType(int type) {
    this.type = type;
  }

  public static EnumEntries<StatePremiumType> getEntries() {
    return $ENTRIES;
  }

  public final int getType() {
    return type;
  }
}
