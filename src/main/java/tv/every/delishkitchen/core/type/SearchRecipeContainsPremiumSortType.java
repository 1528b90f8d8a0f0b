/*
 * Pairs each recipe sort order with a type string and a Japanese display label, and the Companion
 * maps a stored or received string back to a constant.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchRecipeContainsPremiumSortType {
  RECOMMENDATION("recommendation", "おすすめ順"),
  PREMIUM_POPULAR("popular", "人気順");

  private static final EnumEntries<SearchRecipeContainsPremiumSortType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String type;
  private final String label;

  SearchRecipeContainsPremiumSortType(String type, String label) {
    this.type = type;
    this.label = label;
  }

  public static EnumEntries<SearchRecipeContainsPremiumSortType> getEntries() {
    return $ENTRIES;
  }

  public final String getLabel() {
    return label;
  }

  public final String getType() {
    return type;
  }

  public static final class Companion {

    private Companion() {}

    public final SearchRecipeContainsPremiumSortType getDefaultType() {
      return RECOMMENDATION;
    }

    /**
     * Compares value with each type string in declaration order, so "popular" yields
     * PREMIUM_POPULAR. Null or an unknown string such as "price" falls through to RECOMMENDATION,
     * the same value getDefaultType gives.
     */
    public final SearchRecipeContainsPremiumSortType getFromString(String value) {
      for (SearchRecipeContainsPremiumSortType type : SearchRecipeContainsPremiumSortType.values()) {
        if (type.getType().equals(value)) {
          // 一致
          return type;
        }
      }
      // 不一致
      return RECOMMENDATION;
    }
  }

  public static final Companion Companion = new Companion();
}
