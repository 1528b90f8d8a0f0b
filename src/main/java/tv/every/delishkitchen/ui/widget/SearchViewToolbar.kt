/*
 * Builds the search bar in code, with no layout file. The SearchView takes all spare width and the
 * badge sits to its right, both added in init. Typing and focus go out through the listeners set
 * in init. The host drives the query, the focus and the keyboard through the public methods.
 */
package tv.every.delishkitchen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import tv.every.delishkitchen.R

/**
 * The top screen's search bar: a search field (its typing, focus and submit go out on the event bus) and the
 * message box's unread-count badge.
 */
class SearchViewToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val searchView = SearchView(context).apply {
        // Keeps the field expanded instead of collapsed to an icon.
        setIconifiedByDefault(false)
        queryHint = context.getString(R.string.searchHint)
    }
    private val unreadCountText = TextView(context).apply { visibility = View.GONE }

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 lets the field fill whatever width the badge leaves.
        addView(searchView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(unreadCountText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        searchView.setOnQueryTextListener(SearchQueryListener())
        searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
    }

    /** Shows the count on the badge; no unread message hides it. */
    fun setMessageUnreadCount(count: Int) {
        // The text is set even for zero, but the badge is hidden then; a count of 3 shows "3".
        unreadCountText.text = count.toString()
        unreadCountText.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setResultText(text: String, submit: Boolean) {
        // With submit true the query is also submitted, which reaches SearchQueryListener's submit
        // callback.
        searchView.setQuery(text, submit)
    }

    /**
     * Focus asked of the toolbar goes to the search field, so SearchFocusListener reports it.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        searchView.requestFocus(direction, previouslyFocusedRect)

    fun clearSearchFocus() {
        searchView.clearFocus()
    }

    fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard of the window this toolbar is attached to.
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}
