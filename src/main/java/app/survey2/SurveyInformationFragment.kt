/*
 * Fills one survey intro or outro page with a title, a message and an icon, picked by the
 * SurveyPage stored in its arguments. START takes its text from surveyInformation in the
 * activity-scoped SurveysTopViewModel. When the stored questionnaire message is not blank, the
 * experiment parameters replace that text. END, which is also used when there is no argument,
 * shows pendingSurveyInformation. The binding exists only between onCreateView and onDestroyView.
 */
package app.survey2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.history2.SettingsStore
import menubinding.BannerItemBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.param.ExperimentParamsHolder
import tv.every.delishkitchen.feature_survey.SurveysTopViewModel
import java.io.Serializable

class SurveyInformationFragment : BaseFragment() {

  companion object {
    private const val ARG_SURVEY_INFORMATION_TYPE = "ARG_SURVEY_INFORMATION_TYPE"

    /**
     * The page is stored as a Serializable, and surveyInformationType reads it back.
     */
    fun newInstance(type: SurveyPagerAdapter.SurveyPage) =
      SurveyInformationFragment().apply {
        arguments = Bundle().apply {
          putSerializable(ARG_SURVEY_INFORMATION_TYPE, type)
        }
      }
  }

  private var binding: BannerItemBinding? = null
  /**
   * This throws if it is read outside the view's lifetime.
   */
  private val requireBinding: BannerItemBinding
    get() = binding!!

  /**
   * ownerProducer scopes the view model to the activity, so its survey data outlives this page.
   */
  private val surveysTopViewModel by viewModel<SurveysTopViewModel>(
    ownerProducer = { requireActivity() }
  )

  private val repository by inject<SettingsStore>()
  /**
   * This is lazy because requireContext works only once the fragment is attached. The cast throws
   * if the application does not implement ExperimentParamsHolder.
   */
  private val experimentParams by lazy {
    (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
  }

  private val surveyInformationType: Serializable?
    get() = arguments?.getSerializable(ARG_SURVEY_INFORMATION_TYPE)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = BannerItemBinding.inflate(inflater, container, false)
    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // セットアップ
    when (surveyInformationType ?: SurveyPagerAdapter.SurveyPage.END) {
      SurveyPagerAdapter.SurveyPage.START -> {
        var title = surveysTopViewModel.surveyInformation?.title
        var description = surveysTopViewModel.surveyInformation?.description
        // A non-blank stored message switches both texts to the experiment values, even when those
        // values are null.
        if (repository.mspAppQuestionnaireMessage.isBlank().not()) {
          title = experimentParams?.mspAppQuestionnaireMessage?.title
          description = experimentParams?.mspAppQuestionnaireMessage?.description
        }
        requireBinding.actionText.text = title
        requireBinding.messageText.text = description
        // START uses the quaternary icon, and END below uses the tertiary one.
        requireBinding.iconImage.setImageResource(DrawableIds.iconQuaternary)
      }
      SurveyPagerAdapter.SurveyPage.END -> {
        // The outro reads pendingSurveyInformation rather than surveyInformation, and a null value
        // leaves the text empty.
        requireBinding.actionText.text = surveysTopViewModel.pendingSurveyInformation?.title
        requireBinding.messageText.text = surveysTopViewModel.pendingSurveyInformation?.description
        requireBinding.iconImage.setImageResource(DrawableIds.iconTertiary)
      }
    }
  }
}
