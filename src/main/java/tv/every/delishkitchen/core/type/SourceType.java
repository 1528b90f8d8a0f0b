/*
 * Gives each recipe list source an int code through getType; the codes run 1 to 5 and then 7 and
 * 8, so they are not ordinal()+1 and cannot be derived from ordinal().
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceType {
  SEARCH(1),
  FAVORITE(2),
  CUSTOM_MEAL_MENU_SEARCH(3),
  SEARCH_FILTER(4),
  CUSTOM_MEAL_MENU_SEARCH_FILTER(5),
  POPULAR_RECIPES_FOR_RECOMMEND(7),
  SCHEME(8);

  private static final EnumEntries<SourceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int type;

  SourceType(int type) {
    this.type = type;
  }

  public static EnumEntries<SourceType> getEntries() {
    return $ENTRIES;
  }

  public final int getType() {
    return type;
  }
}
