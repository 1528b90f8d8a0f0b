/*
 * Names the screens a launch can come from, each with a label string that is used for lookup.
 */
package tv.every.delishkitchen.core.type

enum class LaunchFrom(val from: String) {
    HOME("ホーム"),
    RECOMMEND("おすすめ"),
    LATEST("新着レシピ"),
    FIND("みつける"),
    FIND_CATEGORY("みつける結果-カテゴリ"),
    FAVORITE("お気に入り"),
    SCHEME_CATEGORY("URLスキーマ-カテゴリ"),
    RANKING("ランキング"),
    OTHER("");

    companion object {
        /**
         * Returns the first entry, in declaration order, whose label exactly equals s. Input that
         * matches no label yields OTHER.
         */
        fun fromString(s: String = ""): LaunchFrom {
            entries.forEach {
                if (it.from == s) return it
            }
            return OTHER
        }
    }
}
