/*
 * Builds a search toolbar around an always-expanded SearchView with a leading image, a filter
 * frame, a search icon and a divider. The SearchView is configured once during construction. Each
 * of the three visibility properties pushes its value to one child view on every assignment.
 * Tapping the search icon toggles focus through the overridden hasFocus, which reports only the
 * search field's focus: a focused field is cleared, otherwise it is focused and the keyboard is
 * shown. The remaining methods forward listeners and the query to the child views.
 */
package tv.every.delishkitchen.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.binding.recipe.SearchBarBinding
import res.ResourceColors
import app.param.ResourceIds
import res.ResourceStrings

class SearchFilterViewToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and applies it to searchDivider.
     */
    var filteredDotVisibility: Int = View.GONE
        set(value) {
            field = value
            applyFilteredDotVisibility()
        }
    /**
     * The GONE default reaches searchFrame only once the property is assigned; until then the
     * layout's own visibility applies.
     */
    var searchFilterLayoutVisibility: Int = View.GONE
        set(value) {
            field = value
            applySearchFilterLayoutVisibility()
        }
    /**
     * Likewise, searchIcon keeps its layout visibility until this property is assigned.
     */
    var searchImageVisibility: Int = View.GONE
        set(value) {
            field = value
            applySearchImageVisibility()
        }

    init {
        setupSearchView()
    }

    private fun setupSearchView() = with(binding) {
        searchDivider.visibility = View.GONE
        // Not iconified and with an unbounded max width, the field stays open and fills the
        // available width.
        searchView.setIconifiedByDefault(false)
        searchView.isSubmitButtonEnabled = false
        searchView.queryHint = resources.getString(ResourceStrings.searchHint)
        searchView.setMaxWidth(Int.MAX_VALUE)
        // The non-null assertion throws if the search plate id is not found inside the SearchView.
        searchView.findViewById<View>(ResourceIds.searchPlate)!!.setBackgroundColor(
            ContextCompat.getColor(context, ResourceColors.searchPlate)
        )
        searchIcon.setOnClickListener { view ->
            toggleFocusOnClick(view)
        }
    }

    private fun toggleFocusOnClick(view: View) {
        // Calls the overridden hasFocus, so focus on other children such as the leading image does
        // not count.
        if (hasFocus()) {
            clearQueryFocus()
        } else {
            requestSearchFocus()
        }
    }

    private fun applyFilteredDotVisibility() = with(binding) {
        searchDivider.visibility = filteredDotVisibility
    }

    private fun applySearchFilterLayoutVisibility() = with(binding) {
        searchFrame.visibility = searchFilterLayoutVisibility
    }

    private fun applySearchImageVisibility() = with(binding) {
        searchIcon.visibility = searchImageVisibility
    }

    fun setIconImageOnClickListener(listener: OnClickListener) = with(binding) {
        leadingImage.setOnClickListener(listener)
    }

    fun setSearchFilterOnClickListener(listener: OnClickListener) = with(binding) {
        searchFrame.setOnClickListener(listener)
    }

    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener) = with(binding) {
        searchView.setOnQueryTextListener(listener)
    }

    fun setOnQueryTextFocusChangeListener(listener: OnFocusChangeListener) = with(binding) {
        searchView.setOnQueryTextFocusChangeListener(listener)
    }

    /**
     * Returns an empty string when the field holds no text.
     */
    fun getQuery(): String = with(binding) {
        searchView.query.toString()
    }

    /**
     * With submit true, SearchView also submits the query to its query-text listener.
     */
    fun setQuery(query: String, submit: Boolean) = with(binding) {
        searchView.setQuery(query, submit)
    }

    private fun requestSearchFocus() = with(binding) {
        searchView.requestFocus()
        showKeyboard()
    }

    fun clearQueryFocus() = with(binding) {
        searchView.clearFocus()
    }

    /**
     * Narrows the ViewGroup check to the search field alone.
     */
    override fun hasFocus(): Boolean = with(binding) {
        searchView.hasFocus()
    }

    private fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput toggles the keyboard, so it can hide one that is already showing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}
