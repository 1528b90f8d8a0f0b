/*
 * Names where a search started, each keyed by a Japanese label; the Companion turns a label back
 * into a constant and tests for the PR-word source.
 */
package tv.every.delishkitchen.core.type;

import java.util.NoSuchElementException;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchType {

  CATEGORY("カテゴリ検索"), KEYWORD("キーワード検索"), TREND_KEYWORD("注目のキーワード"),
  SEARCH_HISTORY("検索履歴"), SUGGEST("サジェスト"), RELATIVE_KEYWORD("関連キーワード"),
  TREND_INGREDIENT("旬の食材名"), PR_WORD("PRワード"), URL_SCHEME("URLスキーマ");

  private static final EnumEntries<SearchType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String key;

  SearchType(String key) {
    this.key = key;
  }

  public static EnumEntries<SearchType> getEntries() {
    return $ENTRIES;
  }

  public static final class Companion {

    private Companion() {}

    /**
     * Matches the label exactly, in declaration order. Unlike the other lookups in this package it
     * has no fallback, so null or an unknown label throws NoSuchElementException.
     */
    public final SearchType fromString(String key) {
      for (SearchType searchType : SearchType.values()) {
        if (searchType.getKey().equals(key)) {
          return searchType;
        }
      }
      throw new NoSuchElementException("Array contains no element matching the predicate.");
    }

    public final boolean isPrWord(SearchType searchType) {
      return searchType == PR_WORD;
    }
  }

  public static final Companion Companion = new Companion();

  public final String getKey() {
    return key;
  }
}
