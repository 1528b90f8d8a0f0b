/*
 * Lists the questionnaires from the shared QuestionnaireViewModel. onViewCreated subscribes to
 * questionnaires, redrawing every row on each emission, and then asks the view model to load them.
 * A tap goes to onQuestionnaireClick, which emits the chosen id for the host to act on.
 */
package tv.every.delishkitchen.features.deals.ui.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import tv.every.delishkitchen.R
import util.observe

/** The open questionnaires, each with its points and days left (answered ones marked); a tap shows its campaign. */
class DefaultQuestionnaireFragment : Fragment() {

    companion object companion {
        fun newInstance() = DefaultQuestionnaireFragment()
    }

    private val viewModel: QuestionnaireViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deals_questionnaires, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = view.requireViewById<LinearLayout>(R.id.questionnaire_rows)
        observe(viewModel.questionnaires, viewLifecycleOwner) { questionnaires ->
            rows.removeAllViews()
            questionnaires.forEach { questionnaire ->
                val row = LayoutInflater.from(rows.context).inflate(R.layout.layout_event_row, rows, false) as TextView
                // Submitted questionnaires use the submitted row string. Both strings take the
                // title, the reward point and the remaining days, in that order.
                row.text = getString(
                    if (questionnaire.isSubmitted) R.string.deals_questionnaire_row_submitted else R.string.deals_questionnaire_row,
                    questionnaire.title, questionnaire.rewardPoint, questionnaire.remainingDaysCount,
                )
                row.setOnClickListener { viewModel.onQuestionnaireClick(questionnaire) }
                rows.addView(row)
            }
        }
        // The load starts after the observer is set, and again on each view creation. The
        // StateFlow starts as an empty list, so no rows show until the response arrives.
        viewModel.loadQuestionnaires()
    }
}
