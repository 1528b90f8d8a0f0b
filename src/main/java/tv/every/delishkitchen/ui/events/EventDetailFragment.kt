/*
 * Loads one event by the id in the fragment's arguments and fills the inflated layout with it.
 * onViewCreated starts the request on the io scheduler and delivers the answer on the main thread
 * to show. show writes the texts, rebuilds the row list through addRow and wires the taps. The
 * subscription is kept in disposables, which onDestroyView clears so that no answer reaches a
 * destroyed view, and a failed request is only logged and leaves the layout unfilled.
 */
package tv.every.delishkitchen.ui.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.util.RecipeViewerLauncher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.EventApi
import tv.every.delishkitchen.core.model.event.EventDto

/**
 * An event: its text, the titles of its curations and its recipes (a tap opens the recipe viewer on them); where the
 * event has a tag, the more-recipes button opens the tag's recipes.
 */
class EventDetailFragment : Fragment() {

    companion object {
        private const val ARG_EVENT_ID = "arg_event_id"

        /**
         * The id travels in the arguments bundle; onViewCreated reads it back with
         * requireArguments, which throws if the fragment was built without them.
         */
        fun newInstance(eventId: Long) = EventDetailFragment().apply {
            arguments = Bundle().apply { putLong(ARG_EVENT_ID, eventId) }
        }
    }

    private val eventApi: EventApi by inject()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_event_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        disposables.add(
            eventApi.getEventDetail(requireArguments().getLong(ARG_EVENT_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.body()?.data?.eventDetail?.let { show(view, it) }
                }, { ErrorLogger.logException(it) })
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun show(view: View, event: EventDto) {
        view.requireViewById<TextView>(R.id.event_description).text = event.description
        view.requireViewById<TextView>(R.id.curations_title).text = event.curationsTitle.orEmpty()
        val rows = view.requireViewById<LinearLayout>(R.id.event_rows)
        // Clearing first keeps a second show from stacking its rows under the first ones.
        rows.removeAllViews()
        // Curation rows only show a title and take no tap.
        event.curations.orEmpty().forEach { curation ->
            addRow(rows, curation.title)
        }
        val recipes = event.recipes.orEmpty()
        recipes.forEachIndexed { index, recipe ->
            addRow(rows, recipe.title).setOnClickListener {
                // The viewer gets the whole recipe list and the tapped row's index, so with three
                // recipes a tap on the second row opens index 1 with all three.
                startActivity(RecipeViewerLauncher.createRecipeViewerIntent(it.context, recipes, index))
            }
        }
        val more = view.requireViewById<TextView>(R.id.more_recipes_button)
        val tagId = event.tagId
        // Without a tag the button is hidden and gets no listener.
        more.visibility = if (tagId == null) View.GONE else View.VISIBLE
        if (tagId != null) {
            more.setOnClickListener {
                // The screen's title falls back to the event title when the tag has no name.
                startActivity(EventMoreRecipesActivity.createIntent(it.context, event.tagName ?: event.title, tagId))
            }
        }
    }

    private fun addRow(rows: LinearLayout, text: String): TextView {
        // Inflated with the row list as parent but not attached, so the row takes its layout
        // params from the list and addView attaches it; the cast holds only while
        // layout_event_row's root is a TextView.
        val row = LayoutInflater.from(rows.context).inflate(R.layout.layout_event_row, rows, false) as TextView
        row.text = text
        rows.addView(row)
        return row
    }
}
