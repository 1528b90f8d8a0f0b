package app.recipe.search

/**
 * How search results are laid out on a phone: one recipe per row or two. An in-feed ad follows
 * every adInterval-th recipe card, a whole number of rows.
 */
enum class ListLayout(val count: Int, private val adRows: Int) {
    SINGLE_COLUMN_LIST(1, 5),
    DOUBLE_COLUMN_LIST(2, 3);

    fun defaultColumnCount(): Int = count

    fun adInterval(): Int = count * adRows
}
