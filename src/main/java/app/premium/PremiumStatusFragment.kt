/*
 * Shows a list of premium plan items and turns the view model's one-shot events into navigation.
 * The list adapter is built from PremiumViewModel and from the plans in the application's payment
 * context. Each event observer is tied to viewLifecycleOwner and acts only when takeOnce yields a
 * value. A plans event opens the change-plan landing flow, a restore event opens an external
 * browser, and the manage and contact events open in-app web views.
 */
package app.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.TextLinkHelper
import bindings.RecyclerBinding
import app.menu.FavoriteCampaignKind
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.param.AppConfig
import app.param.PaymentContextHolder
import app.param.PremiumLandingPageParams
import app.history2.SettingsStore
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.observeValue
import tv.every.delishkitchen.R

class PremiumStatusFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so the !! uses below are valid only while
   * the view exists.
   */
  private var binding: RecyclerBinding? = null
  private val paymentStore by inject<AppConfig>()
  private val navigator by inject<AppRouter>()
  private val premiumStatus by inject<SettingsStore>()

  private lateinit var premiumStatusAdapter: PremiumItemList

  private val viewModel: PremiumViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RecyclerBinding.inflate(layoutInflater)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Stops setup if the fragment is detached. The lambdas below reuse this captured non-null
    // context.
    val context = context ?: return

    val viewModel = viewModel

    // The Application must implement PaymentContextHolder or this cast throws. The plans value is
    // null when the payment context or its change-plan message is absent.
    premiumStatusAdapter = PremiumItemList(
      viewModel,
      (requireContext().applicationContext as PaymentContextHolder).paymentContext?.premiumChangePlanMessage?.plans
    )

    binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
    binding!!.recyclerView.adapter = premiumStatusAdapter

    viewModel.showPlansEvent.observe(
      viewLifecycleOwner,
      Observer { holder ->
        holder ?: return@Observer
        holder.takeOnce()?.let {
          // The landing params carry the change-plan popup category, the profile-banner campaign
          // kind and the change-long-plan screen key. Every other slot is null.
          navigator.openLoginWith(
            requireContext(), PremiumLandingPageParams(
              PopupCategory.CHANGE_PLAN.value, null, null, null,
              FavoriteCampaignKind.PROFILE_BANNER.value, ScreenKey.CHANGE_LONGPLAN.key,
              null, null, null, null, null, null, null, null, null, null, null
            )
          )
        }
      }
    )

    viewModel.restoreEvent.observeValue(viewLifecycleOwner) { holder ->
      holder.takeOnce()?.let {
        // The restore URL comes from a string resource and is handed to whatever app handles
        // ACTION_VIEW.
        Uri.parse(context.getString(R.string.premium_restore_url)).let { url ->
          val intent = Intent(Intent.ACTION_VIEW, url)
          ContextCompat.startActivity(context, intent, null)
        }
      }
    }

    viewModel.manageEvent.observeValue(viewLifecycleOwner) { holder ->
      holder.takeOnce()?.let {
        // The "test1" setting links to a dedicated help article instead of the configured page
        val link = if (premiumStatus.getPremiumCancellationInformationPageUpdate() == "test1") {
          "https://help.recipe-app.example/hc/ja/articles/30981919385497"
        } else {
          // Any other setting value uses the cancellation URL from AppConfig.
          paymentStore.getCancelPremiumUrl()
        }
        // Both links pass through TextLinkHelper.buildUrl before the web view route receives them.
        navigator.routeToWebView(
          context,
          TextLinkHelper.buildUrl(link),
          null
        )
      }
    }

    // This observer skips null holders explicitly, as the plans observer does.
    viewModel.contactEvent.observe(
      viewLifecycleOwner,
      Observer { holder ->
        holder ?: return@Observer
        holder.takeOnce()?.let {
          navigator.routeToWebView(
            context,
            TextLinkHelper.buildUrl(paymentStore.getSupportPremiumUrl()),
            null
          )
        }
      }
    )
  }

  companion object {
    /**
     * Takes no arguments because every dependency is injected.
     */
    fun newInstance(): PremiumStatusFragment {
      return PremiumStatusFragment()
    }
  }
}
