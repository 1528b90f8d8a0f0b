/*
 * Fills the campaign screen from the activity-scoped view model, reading the campaign once when
 * the view is created. The shop-list WebView is kept in a field from onViewCreated until
 * onDestroyView, so the host can route back presses through canGoBack and then goBack. Both back
 * methods act only while that view exists.
 */
package checkincampaigncontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import checkincampaign.CheckinCampaignViewModel
import com.bumptech.glide.Glide
import datetime.DateTimeParser
import java.time.format.DateTimeFormatter
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.checkinCampaign.DeadlineStatus
import tv.every.delishkitchen.features.checkin_campaign.CheckinCampaignActivity
import tv.every.delishkitchen.features.checkin_campaign.help.CheckinCampaignApplyHelpActivity

/**
 * The campaign before the user has applied: its key visual, period, shops, limit and note, the apply
 * button while it takes entries, and the shop list opened in place (back closes it first).
 */
class CheckinCampaignContentFragment : Fragment() {

    companion object {
        /**
         * Turns the parsed opening and closing times into a four-digit year, month and day joined
         * by slashes.
         */
        private val DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        fun newInstance() = CheckinCampaignContentFragment()
    }

    /**
     * Scoped to the activity, so this fragment reads the same campaign and apply state that the
     * activity and its other fragments use.
     */
    private val viewModel: CheckinCampaignViewModel by activityViewModels()
    private var shopList: WebView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkin_campaign_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no campaign loaded, the layout stays as inflated: nothing is filled in and no
        // listeners are set.
        val campaign = viewModel.campaign.value ?: return
        (activity as? CheckinCampaignActivity)?.setActionBarTitle(campaign.title)
        Glide.with(view).load(campaign.keyVisualImageUrl).into(view.requireViewById<ImageView>(R.id.key_visual))
        view.requireViewById<TextView>(R.id.campaign_title).text = campaign.title
        view.requireViewById<TextView>(R.id.campaign_period).text = getString(R.string.checkin_campaign_period,
            DateTimeParser.parse(campaign.openedAt).format(DATE), DateTimeParser.parse(campaign.closedAt).format(DATE))
        view.requireViewById<TextView>(R.id.campaign_shop).text = campaign.shop
        view.requireViewById<TextView>(R.id.campaign_limit).text =
            getString(R.string.checkin_campaign_limit, campaign.submissionCountLimit)
        view.requireViewById<TextView>(R.id.campaign_note).text = campaign.note
        // The deadline line stays empty during the period. It names the state only before the
        // campaign opens or after it ends.
        view.requireViewById<TextView>(R.id.campaign_deadline).text = when (campaign.deadlineStatus) {
            DeadlineStatus.BEFORE_PERIOD -> getString(R.string.checkin_campaign_before_period)
            DeadlineStatus.END_PERIOD -> getString(R.string.checkin_campaign_end_period)
            DeadlineStatus.DURING_PERIOD -> ""
        }
        val apply = view.requireViewById<View>(R.id.apply_button)
        // GONE rather than INVISIBLE, so a campaign that takes no entries leaves no gap where the
        // button was.
        apply.visibility = if (viewModel.canApply()) View.VISIBLE else View.GONE
        apply.setOnClickListener { viewModel.apply() }
        view.requireViewById<View>(R.id.help_link).setOnClickListener {
            startActivity(CheckinCampaignApplyHelpActivity.Companion.createIntent(it.context))
        }
        val web = view.requireViewById<WebView>(R.id.shop_list)
        // With a WebViewClient set, links tapped in the shop list load in this WebView instead of
        // being handed to another app.
        web.webViewClient = WebViewClient()
        shopList = web
        view.requireViewById<TextView>(R.id.shop_list_link).apply {
            text = campaign.shopListLinkText
            setOnClickListener {
                web.visibility = View.VISIBLE
                // Making the WebView visible here is what makes canGoBack report true, so later
                // back presses reach goBack.
                web.loadUrl(campaign.shopListUrl)
            }
        }
    }

    override fun onDestroyView() {
        // The fragment drops the WebView along with its view. After this, canGoBack returns false
        // and goBack does nothing.
        shopList = null
        super.onDestroyView()
    }

    /** The shop list is open over the campaign. */
    fun canGoBack(): Boolean = shopList?.visibility == View.VISIBLE

    /** Back within the shop list's pages, then back to the campaign. */
    fun goBack() {
        val web = shopList ?: return
        // Example: after the list page and then one shop page, the first back returns to the list
        // page and the second hides the WebView.
        if (web.canGoBack()) web.goBack() else web.visibility = View.GONE
    }
}
