/*
 * Screen tabs, each with a label string, plus a reverse lookup from label to tab that falls back
 * to OTHER.
 */
package app.menu;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ScreenTab {
    HOME("ホーム"),
    RECOMMEND("おすすめ"),
    LATEST("新着レシピ"),
    FIND("みつける"),
    FIND_CATEGORY("みつける結果-カテゴリ"),
    FAVORITE("お気に入り"),
    SCHEME_CATEGORY("URLスキーマ-カテゴリ"),
    RANKING("ランキング"),
    OTHER("");

    public static final Companion companion = new Companion(null);

    private final String label;

    ScreenTab(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compares labels by value in declaration order. A label that matches no tab, or null,
         * returns OTHER, and the empty string also matches OTHER because that is its label.
         */
        public final ScreenTab fromLabel(String label) {
            for (ScreenTab tab : ScreenTab.values()) {
                if (Intrinsics.areEqual(tab.getLabel(), label)) {
                    return tab;
                }
            }
            return ScreenTab.OTHER;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
