package survey

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import pager.SurveyPageAdapter
import startscreen.StartViewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.features.start.survey.SurveyPagerView
import tv.every.delishkitchen.features.start.survey.SurveyStartView

/**
 * The start flow's survey: its start page (start or skip), then a page per question; each answer (or a skipped
 * question) is posted and the next page shows, and the last one ends the survey.
 */
class SurveyFragment : Fragment(R.layout.fragment_start_survey) {
    private val viewModel: StartViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val surveys = viewModel.surveys ?: return
        val questions = surveys.surveys.orEmpty()
        val startView = view.requireViewById<SurveyStartView>(R.id.surveyStartView)
        val pagerView = view.requireViewById<SurveyPagerView>(R.id.surveyPagerView)
        startView.setupText(surveys.startItem, viewModel.launchType)
        startView.setOnClickConfirmListener {
            startView.isVisible = false
            pagerView.isVisible = true
        }
        startView.setOnClickSkipListener { viewModel.onSurveyDone() }
        pagerView.bindAdapter(SurveyPageAdapter(questions) { survey, answer ->
            viewModel.onSurveyAnswer(survey, answer)
            pagerView.goToNextPage()
        }, 0)
        pagerView.setOnSkipPageListener { index ->
            viewModel.onSurveyAnswer(questions[index as Int], null)
            pagerView.goToNextPage()
        }
        pagerView.setOnLastPageListener { viewModel.onSurveyDone() }
    }

    companion object {
        fun newInstance() = SurveyFragment()
    }
}
