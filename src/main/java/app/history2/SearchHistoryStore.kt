/*
 * Keeps a newest-first list of search keywords under one preferences key, read and written as a
 * whole object.
 */
package app.history2

import android.content.Context

class SearchHistoryStore(context: Context) : BasePrefs(context, "history", 0) {

    companion object {
        private const val KEY_SEARCH_KEYWORD = "history.search.keyword"
    }

    fun clearKeywords() {
        remove(KEY_SEARCH_KEYWORD)
    }

    fun getKeywords(): List<String> {
        return when (getObject(KEY_SEARCH_KEYWORD, List::class.java)) {
            null -> ArrayList()
            else -> getObject(KEY_SEARCH_KEYWORD, List::class.java) as List<String>
        }
    }

    fun addKeyword(keyword: String) {
        // Inserting at the front and then calling distinct keeps the first copy, so re-adding "b"
        // to [a, b] gives [b, a]; at most 20 are kept.
        val list = getKeywords() as MutableList<String>
        val newList = list.apply {
            add(0, keyword.trim())
        }.distinct().take(20)

        putObject(KEY_SEARCH_KEYWORD, newList)
    }
}
