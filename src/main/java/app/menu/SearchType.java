/*
 * Kinds of search, each identified by a label string, with companion helpers that resolve a string
 * to its type and test for the PR word type.
 */
package app.menu;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum SearchType {
    CATEGORY("カテゴリ検索"),
    KEYWORD("キーワード検索"),
    TREND_KEYWORD("注目のキーワード"),
    SEARCH_HISTORY("検索履歴"),
    SUGGEST("サジェスト"),
    RELATIVE_KEYWORD("関連キーワード"),
    TREND_INGREDIENT("旬の食材名"),
    PR_WORD("PRワード"),
    URL_SCHEME("URLスキーマ");

    public static final Companion companion = new Companion(null);

    private final String label;

    SearchType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The match is against getLabel(), exact and case-sensitive. A null key throws from the
         * parameter check, and a string that equals no label throws NoSuchElementException.
         */
        public final SearchType fromKey(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            for (SearchType type : SearchType.values()) {
                String label = type.getLabel();
                if (label != null && label.equals(key)) {
                    return type;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public final boolean isPrWord(SearchType searchType) {
            Intrinsics.checkNotNullParameter(searchType, "searchType");
            // Identity comparison is enough here because each enum constant exists once.
            return searchType == SearchType.PR_WORD;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
