package tv.every.delishkitchen.ui.widget

import android.view.View
import androidx.appcompat.widget.SearchView
import app.event.BoolBusEvent
import app.event.EventRelay
import app.event.StringBusEvent

/**
 * The search bar's typing: each change of the text goes to the suggestions and a submitted word runs the search
 * (TopActivity subscribes to both).
 */
class SearchQueryListener : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        EventRelay.INSTANCE.bus.post(StringBusEvent("HOME_CUSTOMTOOLBAR_TEXT_CHANGE", newText))
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        EventRelay.INSTANCE.bus.post(StringBusEvent("TOP_SEARCH_EXECUTE", query))
        return true
    }
}

/** The search bar's focus opens and closes the search mode (TopActivity subscribes). */
class SearchFocusListener(toolbar: View) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        EventRelay.INSTANCE.bus.post(BoolBusEvent("HOME_CUSTOMTOOLBAR_HAS_FOCUS", hasFocus))
    }
}
