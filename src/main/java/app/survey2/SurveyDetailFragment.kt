/*
 * Shows one survey, chosen by its position in the activity-scoped SurveysTopViewModel, as a
 * two-column grid of answer choices. onViewCreated fetches the survey, builds the adapter, submits
 * the first answers and sets the headings. Afterwards the surveyDtoList observer re-submits that
 * position's answers on each change. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.survey2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import menubinding.CustomMealMenuBinding
import tv.every.delishkitchen.feature_survey.SurveysTopViewModel

class SurveyDetailFragment : SurveyDetailBaseFragment() {
    private var binding: CustomMealMenuBinding? = null
    /**
     * This throws if it is read while binding is null, that is before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    private val viewModel: SurveysTopViewModel by activityViewModels()

    /**
     * This gives Int.MIN_VALUE when no arguments were set, and it must then go through surveyAt
     * before it is used.
     */
    private val positionIndex: Int
        get() = arguments?.getInt(ARG_SURVEY_POSITION_INDEX) ?: Int.MIN_VALUE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CustomMealMenuBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding views once they are gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // セットアップ
        val surveyDto = viewModel.surveyAt(positionIndex) ?: return
        // The cast works because the adapter is set on menuList below, and the observer waits for
        // the view lifecycle to start before it runs.
        viewModel.surveyDtoList.observe(viewLifecycleOwner) {
            val adapter = requireBinding.menuList.adapter as SurveyAnswerAdapter
            // This indexes the list with the same position that surveyAt accepted.
            adapter.submitSurveyAnswers(it[positionIndex].answers)
        }

        val answerType = AnswerType.factory.fromValue(surveyDto.answerFormatType)
        val adapter = SurveyAnswerAdapter(requireActivity(), answerType, viewModel)
        requireBinding.menuList.adapter = adapter

        requireBinding.menuList.layoutManager = GridLayoutManager(activity, 2)
        // The first answers are submitted as they are; later updates go through the copy made in
        // submitSurveyAnswers.
        adapter.submitList(surveyDto.answers)
        requireBinding.setTitle(surveyDto.twoAlternativeImageUrl)
        requireBinding.emptyText.text = surveyDto.description

        // CHECKBOX surveys show titleText and TWO_ALTERNATIVE surveys show iconImage. Any other
        // format leaves both views as the layout sets them.
        when (surveyDto.answerFormatType) {
            AnswerType.CHECKBOX.value -> {
                requireBinding.titleText.visibility = View.VISIBLE
            }
            AnswerType.TWO_ALTERNATIVE.value -> {
                requireBinding.iconImage.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val ARG_SURVEY_POSITION_INDEX = "ARG_SURVEY_POSITION_INDEX"

        /**
         * The argument is stored as the survey's position index, and positionIndex reads it back.
         */
        fun newInstance(type: Int) =
            SurveyDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SURVEY_POSITION_INDEX, type)
                }
            }
    }
}
