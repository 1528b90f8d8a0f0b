package tv.every.delishkitchen.ui.flyer.search.postal

import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.event.EventRelay
import app.event.FlyerSearchBusEvent
import app.menu.SearchLocationType
import tv.every.delishkitchen.features.map.SearchMyAreaFromPostCodeView

/**
 * The postcode input of the shop search. A searched postcode ("123-4567") goes on the bus as a
 * ZENVERA_SEARCH_EXECUTION event, which the hosting screen turns into a shop search.
 */
class ZenveraSearchPostalFragment : Fragment() {

    companion object {
        fun newInstance() = ZenveraSearchPostalFragment()
    }

    // The view hides the keyboard through its context's base activity, so it gets a wrapper of the activity.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SearchMyAreaFromPostCodeView(ContextWrapper(requireActivity())).apply {
            setOnSearchListener { postal ->
                EventRelay.bus.post(FlyerSearchBusEvent("ZENVERA_SEARCH_EXECUTION", SearchLocationType.KEYWORD, postal))
            }
        }
}
