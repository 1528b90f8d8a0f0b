/*
 * Defines a single search annotation, SEARCH_FILTER_DETAIL, whose key is a fixed Japanese label
 * returned by getKey; getEntries returns a list built once from values().
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchAnnotationType {

  SEARCH_FILTER_DETAIL("詳細絞り込み");

  private static final EnumEntries<SearchAnnotationType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String key;

  SearchAnnotationType(String key) {
    this.key = key;
  }

  public static EnumEntries<SearchAnnotationType> getEntries() {
    return $ENTRIES;
  }

  public final String getKey() {
    return key;
  }
}
