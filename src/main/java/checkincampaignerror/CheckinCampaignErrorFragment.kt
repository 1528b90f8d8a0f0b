/*
 * Shows the load-failure layout; its retry button asks the activity-scoped campaign view model to
 * load again. Which screen follows depends on that view model's state, not on this fragment.
 */
package checkincampaignerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import checkincampaign.CheckinCampaignViewModel
import tv.every.delishkitchen.R

/** The campaign could not be loaded: a message and a button that loads it again. */
class CheckinCampaignErrorFragment : Fragment() {

    companion object {
        fun newInstance() = CheckinCampaignErrorFragment()
    }

    private val viewModel: CheckinCampaignViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkin_campaign_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set again on each new view, so retry still works after the view is
        // recreated.
        view.requireViewById<View>(R.id.retry_button).setOnClickListener { viewModel.load(false) }
    }
}
