/*
 * Shows a settings list: when the view is created, it reads the user's name, anonymity, plan flags
 * and the point and beacon flags from injected stores, and passes them to a SettingController that
 * becomes the RecyclerView adapter. Two LiveData observers keep the list current. A nickname event
 * changes only the name, and an auth state result rebuilds every item from fresh store reads. A
 * coroutine tied to the view lifecycle collects campaign events, shows an image dialog that opens
 * a landing page and logs the user's taps.
 */
package tv.every.delishkitchen.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.BaseFragment
import app.di2.BeaconSignageManager
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.FavoriteCampaignKind
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.param.PremiumLandingPageParams
import app.recipe2.DialogAction
import app.recipe2.ImageConfirmDialog
import app.repository.UserRepository
import navigation.AppRouter
import app.extension.FragmentLayoutInflater
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R
import app.param.ImageContextHolder

class SettingMenuFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView
    /**
     * Both lateinit fields are set only in onCreateView and onViewCreated, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var menuAdapter: SettingController
    private val userRepository by inject<CommonPrefs>()
    private val settingData by inject<SettingsStore>()
    private val settingUseCase by inject<BeaconSignageManager>()
    private val tracker by inject<AnalyticsTracker>()
    private val campaignRepository by inject<AppRouter>()
    private val accountRepository by inject<UserRepository>()
    /**
     * viewModel belongs to this fragment, while menuViewModel is scoped to the host activity and
     * is shared with anything else that asks for it there.
     */
    private val viewModel: AuthViewModel by viewModel()
    private val menuViewModel: SettingViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null return here means onViewCreated is not called for this fragment, so recyclerView
        // stays unset.
        val view = FragmentLayoutInflater.inflate(this, R.layout.fragment_setting_menu, inflater, container) ?: return null
        recyclerView = view.requireViewById(R.id.setting_recycler_view)
        return view
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including returns from other screens, not
        // only on first display.
        tracker.trackScreenView(AppScreen.SETTING, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A detached fragment returns here before menuAdapter is set, and the observers below are
        // never registered.
        val context = context ?: return
        // These values are read once here; later store changes reach the list only through the
        // observers below.
        menuAdapter = SettingController(
            context,
            userRepository.getUser()?.name,
            userRepository.getUser()?.isAnonymous == true,
            userRepository.isPremium(),
            userRepository.isChargedUser(),
            userRepository.isPreInstall(),
            userRepository.isChangePlanEnabledUser(),
            settingData.isPointEnabled,
            settingUseCase.isBeaconEnabled(),
            menuViewModel
        )
        recyclerView.adapter = menuAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        menuViewModel.getNickNameEvent().observe(viewLifecycleOwner) {
            // A null event, or a null from takeOnce, skips the update.
            val userInfo = it?.takeOnce()
            if (userInfo != null) {
                menuAdapter.updateUserName(userInfo)
            }
        }
        viewModel.state.observe(viewLifecycleOwner) {
            val result = it?.takeOnce()
            if (result != null) {
                // The result only triggers the rebuild; every item is recomputed from the stores,
                // not from the result's contents.
                menuAdapter.buildSettingItems(
                    userRepository.getUser()?.name,
                    userRepository.getUser()?.isAnonymous == true,
                    userRepository.isPremium(),
                    userRepository.isChargedUser(),
                    userRepository.isPreInstall(),
                    userRepository.isChangePlanEnabledUser(),
                    settingData.isPointEnabled,
                    settingUseCase.isBeaconEnabled()
                )
                // Setting the same adapter again makes the RecyclerView drop and rebind its
                // current item views.
                recyclerView.adapter = menuAdapter
            }
        }

        // Shows the premium campaign popup each time a campaign event arrives
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the view is below STARTED. If the
            // application is not an ImageContextHolder the cast throws, and if the URL is null the
            // event is dropped with nothing logged.
            accountRepository.premiumCampaignEventsFlow.collect {
                (requireContext().applicationContext as ImageContextHolder).imageContext?.premiumAccountCampaignPopupUrl?.let { imageUrl ->
                    ImageConfirmDialog.create(imageUrl).observeResults(
                        viewLifecycleOwner,
                        childFragmentManager,
                        ImageConfirmDialog::class.simpleName,
                        {
                            campaignRepository.openLoginWith(
                                requireContext(),
                                PremiumLandingPageParams(
                                    PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                                    ScreenKey.ACCOUNT_CAMPAIGN.key,
                                    FavoriteCampaignKind.fromAccountType(it).value,
                                    null, null, null, null, null, null, null, null, null, null, null
                                )
                            )
                        },
                        { tappedStatus ->
                            tracker.trackTappedAccountPopup((tappedStatus as DialogAction).code)
                        }
                    )
                    // This is logged as soon as the dialog is set up, whatever the user then taps.
                    tracker.trackShowedAccountPopup(ScreenName.SETTING, null)
                }
            }
        }
    }

    fun onUpdateMailLoginStatus() {
    }

    companion object {
        /**
         * The fragment is created with no arguments; all state comes from injection.
         */
        fun newInstance() = SettingMenuFragment()
    }
}
