/*
 * Fills the entry-status screen from the activity-scoped view model's campaign and user status,
 * both read once when the view is created. The count line sets the check-ins made beside the
 * campaign's limit. The message follows the submission status, and the change button hands off to
 * the view model.
 */
package checkincampaignstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import checkincampaign.CheckinCampaignViewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.checkinCampaign.SubmissionStatus
import tv.every.delishkitchen.features.checkin_campaign.CheckinCampaignActivity

/** The user's entry: check-ins made of the campaign's limit, whether one can be made now, and the address applied with. */
class CheckinCampaignStatusFragment : Fragment() {

    companion object {
        fun newInstance() = CheckinCampaignStatusFragment()
    }

    private val viewModel: CheckinCampaignViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkin_campaign_status, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val campaign = viewModel.campaign.value ?: return
        // Both values must be loaded. If either is null, the layout is left unfilled and the
        // change button does nothing.
        val status = viewModel.userStatus.value ?: return
        (activity as? CheckinCampaignActivity)?.setActionBarTitle(campaign.title)
        view.requireViewById<TextView>(R.id.status_count).text =
            getString(R.string.checkin_campaign_status_count, status.submissionCount, campaign.submissionCountLimit)
        view.requireViewById<TextView>(R.id.status_message).setText(when (status.submissionStatus) {
            SubmissionStatus.NOT_APPLY -> R.string.checkin_campaign_status_not_apply
            SubmissionStatus.ALREADY_APPLY -> R.string.checkin_campaign_status_already_apply
            SubmissionStatus.RE_APPLY_RESTRICTED -> R.string.checkin_campaign_status_restricted
        })
        // A missing address becomes empty text rather than the word null.
        view.requireViewById<TextView>(R.id.status_mail).text = getString(R.string.checkin_campaign_status_mail, status.email.orEmpty())
        view.requireViewById<View>(R.id.change_mail_button).setOnClickListener { viewModel.changeMailAddress() }
    }
}
