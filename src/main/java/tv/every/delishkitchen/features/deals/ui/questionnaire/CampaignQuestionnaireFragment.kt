/*
 * Shows one campaign's details, loaded once per view through the shared QuestionnaireViewModel.
 * newInstance stores the campaign id in the arguments. onViewCreated reads it back, suspends on
 * getPresentCampaign in the view's lifecycle scope, then fills the texts and the answer button.
 * The button opens the campaign's link in a web view through the router.
 */
package tv.every.delishkitchen.features.deals.ui.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R

/**
 * One present campaign's questionnaire: its company, title, points, terms and the user's answers so far; the answer
 * button opens the questionnaire's page.
 */
class CampaignQuestionnaireFragment : Fragment() {

    /**
     * The id is kept in the arguments so it survives the fragment being recreated.
     */
    companion object companion {
        fun newInstance(campaignId: Long) = CampaignQuestionnaireFragment().apply {
            arguments = Bundle().apply { putLong("key_arg_campaign_id", campaignId) }
        }
    }

    private val viewModel: QuestionnaireViewModel by activityViewModels()
    private val router: AppRouter by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deals_questionnaire_campaign, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched in the view's scope, so the request is cancelled if the view is destroyed
        // before the response comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure gives null and the coroutine returns, leaving the layout's default texts
            // in place.
            val response = runCatching { viewModel.getPresentCampaign(requireArguments().getLong("key_arg_campaign_id")) }
                .getOrNull() ?: return@launch
            val campaign = response.presentCampaign
            val status = response.presentCampaignUserStatus
            view.requireViewById<TextView>(R.id.campaign_company).text = campaign.companyName
            view.requireViewById<TextView>(R.id.campaign_title).text = campaign.title
            view.requireViewById<TextView>(R.id.campaign_reward).text =
                getString(R.string.deals_questionnaire_reward, campaign.rewardPoint, campaign.remainingDaysCount)
            // Null fields are dropped and the rest are joined one per line. Example: a gift and
            // usage terms without an application method give two lines.
            view.requireViewById<TextView>(R.id.campaign_terms).text =
                listOfNotNull(campaign.lotteryGift, campaign.applicationMethod, campaign.usageTerms).joinToString("\n")
            view.requireViewById<TextView>(R.id.campaign_status).text =
                getString(R.string.deals_questionnaire_status, status.submittedCount, campaign.maxSubmissionsNumber)
            view.requireViewById<Button>(R.id.campaign_answer).apply {
                // Once the user has submitted, the button is disabled and shows the answered text;
                // before that, it is enabled and shows the answer text.
                isEnabled = !status.isSubmitted
                setText(if (status.isSubmitted) R.string.deals_questionnaire_answered else R.string.deals_questionnaire_answer)
                // The link opens with the campaign title as the page title.
                setOnClickListener { router.routeToWebView(requireContext(), campaign.linkUrl, campaign.title) }
            }
        }
    }
}
