package tv.every.delishkitchen.constant

/** Tags of the bus events that a screen tells apart from the others of the same type. */
object ActionConstants {
    /** The weather screen's title: the city of the forecast shown. */
    const val AREA_WEATHER = "AREA_WEATHER"

    /** The keyword list was scrolled: the search field's keyboard goes away (as on the search results). */
    fun actionHideKeyboard() = "SEARCH_KEYWORD_FRAGMENT_SCROLL"

    fun tagSuggestionFragment() = "tag_suggestion_fragment"

    /** The keyword list's sort was changed; the event's text is the sort key. */
    fun actionChangeSort() = "ACTION_CHANGE_SORT"

    fun actionTapRecipe() = "ACTION_TAP_RECIPE"

    fun actionTapRecipeItem() = "ACTION_TAP_RECIPE_ITEM"

    fun actionClickSuggestion() = "ACTION_CLICK_SUGGESTION"

    fun actionExecuteSearch() = "ACTION_EXECUTE_SEARCH"
}
