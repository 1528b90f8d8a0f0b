/*
 * Runs a meal menu screen with a horizontal list of date tabs above a ViewPager of per-date pages,
 * kept in step through the list view model's selected tab index. Page swipes go to the view model
 * through onPageSelected, and its LiveData moves the tab list, the arrows and the pager back into
 * place. In onCreate, three lifecycle observers register activity-result launchers on the
 * activity's registry. Later they open the create, detail and edit screens, and each screen's
 * result either moves to a date or asks the shared view model to refresh. Events from the shared
 * view models are read through takeOnce.
 */
package tv.every.delishkitchen.ui.top.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.hilt.CustomMealMenuTopFragment2 as CalendarDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.binding3.PagerScreenBinding
import util.ScreenUtils
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.AppRouter
import app.tabs.CustomMealMenuPagerAdapter
import app.history2.CommonPrefs
import app.menu.ScreenName
import app.menu.ScreenSource
import app.menu.TapAction
import tv.every.delishkitchen.R
import app.param.MapHolder
import tv.every.delishkitchen.feature_menu.entity.MenuDataDto
import tv.every.delishkitchen.feature_menu.entity.RecommendMultipleMenuDto
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity
import tv.every.delishkitchen.feature_menu.ui.detail.CustomMealMenuDetailActivity
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopSharedViewModel
import tv.every.delishkitchen.feature_menu.ui.top.CustomMealMenuTopViewModel
import tv.every.delishkitchen.ui.top.TopSharedViewModel
import app.core.DateUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.Date
import javax.inject.Inject

/**
 * The fragment is its own page-change listener. It registers itself only when the pager adapter is
 * first built in the dateList observer.
 */
class CustomMealMenuTopFragment : CustomMealMenuTopFragmentBase(), ViewPager.OnPageChangeListener {
    companion object {
        /**
         * Takes no arguments. All screen state comes from the view models.
         */
        fun create(): CustomMealMenuTopFragment {
            return CustomMealMenuTopFragment()
        }
    }

    @Inject
    lateinit var logger: AnalyticsTracker

    @Inject
    lateinit var router: AppRouter

    @Inject
    lateinit var commonPreference: CommonPrefs

    /**
     * All three are assigned in onCreate, and their launchers are used only after that.
     */
    private lateinit var startMenuListActivityObserver: StartMenuListActivityLifecycleObserver
    private lateinit var startPrepareMenuActivityObserver: StartPrepareMenuActivityLifecycleObserver
    private lateinit var startRecommendMenuActivityLifecycleObserver: StartRecommendMenuActivityLifecycleObserver

    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: PagerScreenBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in the first non-null dateList callback. The selectedTabIndex, tabClickEvent and
     * dateIndex observers call setCurrentItem on it.
     */
    private lateinit var viewPager: ViewPager
    /**
     * Stays null until the first date list arrives. Once set, later dateList emissions skip both
     * the tab adapter update and the pager setup.
     */
    private var pagerAdapter: CustomMealMenuPagerAdapter? = null
    private val adapter by lazy {
        GroupAdapter<GroupieViewHolder>()
    }
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Scoped to this fragment, while the next two are scoped to the activity and shared with any
     * fragment of the same activity.
     */
    private val listViewModel by viewModels<CustomMealMenuTopViewModel>()
    private val sharedViewModel by activityViewModels<CustomMealMenuTopSharedViewModel>()
    private val topSharedViewModel by activityViewModels<TopSharedViewModel>()
    /**
     * Cast from the application object, so it fails if the application is not a MapHolder.
     * onResume looks it up by the screen source value.
     */
    private val richPopupProvider: Map<String, String> by lazy {
        (requireContext().applicationContext as MapHolder).map
    }

    /**
     * Example: index 3 hides the left arrow and index 4 shows it, while index 44 shows the right
     * arrow and 45 hides it. The scroll listener in onViewCreated also sets these views, so
     * whichever runs last decides.
     */
    private fun updateArrowVisibility(currentIndex: Int) {
        binding.imageView.visibility =
            if (currentIndex <= 3) View.GONE else View.VISIBLE
        binding.iconView.visibility =
            if (currentIndex < 45) View.VISIBLE else View.GONE
    }

    /**
     * Changes the tab only inside the view model. The selectedTabIndex observer then scrolls the
     * tabs and the pager.
     */
    private fun onLeftArrowClick() {
        listViewModel.selectPreviousTab()
    }

    private fun onRightArrowClick() {
        listViewModel.selectNextTab()
    }

    private fun onRecommendLayoutClick() {
        showCalendarDialog()
    }

    /**
     * The resulting index arrives through the dateIndex observer, which selects the tab and
     * requests a refresh.
     */
    private fun onRecommendCloseClick() {
        listViewModel.refreshDateIndex()
    }

    /**
     * Uses today when no date is selected yet. The created menu comes back through the listener
     * given to startPrepareMenuActivityObserver in onCreate.
     */
    private fun onAddMenuClick() {
        logger.trackTappedCustomMealMenuCreate(ScreenName.CUSTOM_MEAL_MENU, null, null)
        startPrepareMenuActivityObserver.launchCreateMenu(
            requireContext(),
            listViewModel.selectedDate.value ?: DateUtils.instance.todayString()
        )
    }

    // Scrolls the date tabs a few items past the selected index, clamped to the ends of the list
    private fun scrollToPage(pageIndex: Int) {
        val minVisible = layoutManager.findFirstVisibleItemPosition()
        val maxVisible = layoutManager.findLastVisibleItemPosition()
        // Example: if items 2 to 6 are visible, the center is 2 + 4 / 2 = 4.
        val centerIndex = minVisible + (maxVisible - minVisible) / 2
        var finalIndex = pageIndex

        // scrollToPosition scrolls only as far as needed to show the position, so aiming 3 past
        // the target brings its neighbours in too. Example: page 10 with center 4 scrolls to 13,
        // and page 46 scrolls to 48. Going back, page 5 with center 9 scrolls to 2, and page 2
        // scrolls to 0. When the center already equals the page, the page itself is used.
        if (centerIndex < pageIndex) {
            if (pageIndex >= 45) {
                finalIndex = 48
            } else {
                finalIndex += 3
            }
        } else if (centerIndex > pageIndex) {
            if (pageIndex <= 3) {
                finalIndex = 0
            } else {
                finalIndex -= 3
            }
        }

        binding.recyclerView.scrollToPosition(finalIndex)
    }

    private fun showCalendarDialog() {
        // Always opens on today, whatever date is selected. It is shown through
        // childFragmentManager, so it belongs to this fragment.
        val dialogFragment = CalendarDialogFragment.newInstance(DateUtils.instance.todayString())
        dialogFragment.show(childFragmentManager, dialogFragment.tag)
    }

    private fun showSnackbar(
        message: String,
        actionLabel: String?,
        onClickedAction: () -> Unit
    ) {
        // Anchored to the coordinator layout, and the action just runs the given lambda.
        Snackbar.make(
            binding.coordinatorLayout,
            message,
            Snackbar.LENGTH_LONG
        ).setAction(actionLabel) { onClickedAction.invoke() }
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered before the owner reaches STARTED. Each observer's onCreate
        // runs when the fragment's lifecycle dispatches ON_CREATE after this method.
        val registry = requireActivity().activityResultRegistry
        // After a menu is created, jumps to its date and confirms with a snackbar.
        startPrepareMenuActivityObserver = StartPrepareMenuActivityLifecycleObserver(registry) {
            listViewModel.updateDateIndex(it)
            showSnackbar(requireContext().getString(R.string.menu_create), null, {})
        }
        lifecycle.addObserver(startPrepareMenuActivityObserver)
        // Refreshes only when the detail screen reports true.
        startMenuListActivityObserver = StartMenuListActivityLifecycleObserver(registry) {
            if (it) sharedViewModel.requestRefresh()
        }
        lifecycle.addObserver(startMenuListActivityObserver)
        // Refreshes after every result, including a cancelled one, because handleResult ignores
        // the result.
        startRecommendMenuActivityLifecycleObserver = StartRecommendMenuActivityLifecycleObserver(registry) {
            sharedViewModel.requestRefresh()
        }
        lifecycle.addObserver(startRecommendMenuActivityLifecycleObserver)
    }

    /**
     * Of the three page-change callbacks, only onPageSelected does any work.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * A swipe updates the view model, whose selectedTabIndex observer then scrolls the tab list
     * and calls setCurrentItem with the same index.
     */
    override fun onPageSelected(position: Int) {
        listViewModel.selectTab(position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own inflater, and the container is not passed.
        _binding = PagerScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The layoutManager field outlives the view. A LayoutManager can be attached to only one
        // RecyclerView, so detaching it lets the next view take it.
        binding.recyclerView.layoutManager = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume: logs the screen view, initialises the view model and fetches the
        // popup, using an empty string when the map has no entry.
        logger.trackScreenView(AppScreen.CUSTOM_MEAL_MENU_TOP, null)

        listViewModel.ensureInitialized()

        val source = ScreenSource.CUSTOM_MEAL_MENU_TOP
        topSharedViewModel.fetchRichPopup(source.value, richPopupProvider[source.value] ?: "")

        // If context is null, the let yields null, null != true is true, and the screen counts as
        // a phone. On tablets the date is never stored, so the check repeats on every resume but
        // never shows the dialog.
        if (commonPreference.recommendMenuFirstVisitDate.isEmpty() && context?.let { ScreenUtils.isTablet(it) } != true) {
            commonPreference.recommendMenuFirstVisitDate =
                DateUtils.instance.formatIso8601(Date())
            showCalendarDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when detached. The non-null context is captured by the launch lambdas
        // below.
        val context = context ?: return

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Shows each arrow only while the list can still scroll that way, overriding the
        // index-based rule of updateArrowVisibility.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.imageView.visibility =
                    if (binding.recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE
                binding.iconView.visibility =
                    if (binding.recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
            }
        })
        binding.imageView.setOnClickListener {
            onLeftArrowClick()
        }
        binding.iconView.setOnClickListener {
            onRightArrowClick()
        }
        // Makes the tab list settle on a single item after a fling.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        listViewModel.dateList.observe(viewLifecycleOwner) { dateList ->
            dateList ?: return@observe

            if (pagerAdapter == null) {
                adapter.update(dateList)

                // Read before the adapter is built. The smooth setCurrentItem also fires
                // onPageSelected, which syncs the tabs.
                val initIndex = listViewModel.findTodayIndex()

                pagerAdapter = CustomMealMenuPagerAdapter(childFragmentManager, dateList)

                viewPager = binding.viewPager
                viewPager.adapter = pagerAdapter
                // Keeps two pages alive on each side of the current one.
                viewPager.offscreenPageLimit = 2
                viewPager.addOnPageChangeListener(this)
                viewPager.setCurrentItem(initIndex, true)
            }
        }

        // The central sync point, which aligns the tab scroll, the arrows and the pager to one
        // index.
        listViewModel.selectedTabIndex.observe(viewLifecycleOwner) { index ->
            index ?: return@observe
            scrollToPage(index)
            updateArrowVisibility(index)
            viewPager.setCurrentItem(index, true)
        }

        // Each tab tap is consumed once and moves the pager with animation.
        listViewModel.tabClickEvent.observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let { index ->
                viewPager.setCurrentItem(index, true)
            }
        }

        listViewModel.selectedDate.observe(viewLifecycleOwner) { dateString ->
            val date = DateUtils.instance.parseDate(dateString, "yyyy-MM-dd")
            // The title is cleared when the selected date does not parse in the yyyy-MM-dd
            // pattern.
            binding.titleText.text = if (date != null) {
                getString(
                    R.string.menu_toolbar_title,
                    DateUtils.instance.formatDate(
                        date,
                        "M月"
                    )
                )
            } else {
                null
            }
        }

        binding.headerContainer.setOnClickListener { onRecommendLayoutClick() }
        // Hidden on tablets, matching the tablet check in onResume.
        binding.headerContainer.visibility =
            if (ScreenUtils.isTablet(context)) View.GONE else View.VISIBLE

        binding.footerContainer.setOnClickListener { onRecommendCloseClick() }

        // Jumps without animation, unlike tab selection, then asks the shared view model to
        // refresh.
        listViewModel.dateIndex.observe(viewLifecycleOwner) { index ->
            index ?: return@observe
            listViewModel.selectTab(index)
            viewPager.setCurrentItem(index, false)
            sharedViewModel.requestRefresh()
        }

        binding.actionButton.setOnClickListener { onAddMenuClick() }

        // Reloads the tab data only when the event has not been consumed yet.
        sharedViewModel.calendarRefreshEvent.observe(viewLifecycleOwner) { refresh ->
            if (refresh?.takeOnce() != null) {
                listViewModel.loadCalendarTabs()
            }
        }

        // Logs the tap, then opens the detail screen, whose boolean result decides whether to
        // refresh.
        sharedViewModel.menuDetailEvent.observe(viewLifecycleOwner) { args ->
            val menuDetailArgs = args?.takeOnce()
            if (menuDetailArgs != null) {
                logger.trackTappedCustomMealMenu(menuDetailArgs.id, menuDetailArgs.isDailyMealMenu)
                startMenuListActivityObserver.launchMenuDetail(
                    context,
                    menuDetailArgs.date,
                    menuDetailArgs.id
                )
            }
        }

        // Null arguments are ignored. The result of the edit screen triggers a refresh.
        sharedViewModel.recommendMenuEvent.observe(viewLifecycleOwner) { args ->
            startRecommendMenuActivityLifecycleObserver.launchEditRecommendMenu(context, args ?: return@observe)
        }

        listViewModel.toastMessage.observe(viewLifecycleOwner) { message ->
            showSnackbar(message?.takeOnce() ?: return@observe, null) {}
        }

        // Visibility events are consumed once, and a consumed or null event leaves the progress
        // bar unchanged.
        sharedViewModel.visibilityEvent.observe(viewLifecycleOwner) { visible ->
            val isVisible = visible?.takeOnce() ?: return@observe
            binding.progressBar.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        }

        // The count is logged only when the snackbar action is tapped, and the tap opens the
        // campaign screen.
        sharedViewModel.shoppingListAddedEvent.observe(viewLifecycleOwner) { event ->
            val count = event?.takeOnce() ?: return@observe
            showSnackbar(
                getString(R.string.menu_finish_add_shopping_list_message_text),
                getString(R.string.menu_finish_add_shopping_list_action_text),
            ) {
                logger.trackTappedConfirmShoppingList(null, count)
                router.openCampaign(requireContext())
            }
        }

        // Both a null event and an already-consumed event are ignored.
        sharedViewModel.recommendEditEvent.observe(viewLifecycleOwner) { recommendMenuDataDto ->
            recommendMenuDataDto ?: return@observe
            startRecommendMenuActivityLifecycleObserver.launchCreateFromRecommend(
                context,
                recommendMenuDataDto.takeOnce() ?: return@observe
            )
        }
    }

    /**
     * Inner, unlike the other two observers, because launchCreateMenu uses the fragment's logger.
     */
    private inner class StartPrepareMenuActivityLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val listener: (MenuDataDto) -> Unit
    ) : DefaultLifecycleObserver {
        private lateinit var startForResult: ActivityResultLauncher<Intent>

        private fun handleResult(activityResult: ActivityResult) {
            // A result with no data or without the parcelable, such as a cancel, is dropped, so
            // the listener never runs.
            val menuDataDto =
                activityResult.data?.getParcelableExtra<MenuDataDto>("key_activity_result_menu")
                    ?: return
            listener.invoke(menuDataDto)
        }

        /**
         * The key must be unique within the activity's registry. Each of the three observers uses
         * a different key.
         */
        override fun onCreate(owner: LifecycleOwner) {
            startForResult = registry.register(
                "key_register_start_for_result_menu_create",
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { handleResult(it) }
        }

        /**
         * The referrer is recorded before the launch, so it is in place when the create screen
         * starts.
         */
        fun launchCreateMenu(context: Context, dateString: String) {
            logger.addReferrer(
                AnalyticsTracker.Referrer(ScreenName.CUSTOM_MEAL_MENU, "", TapAction.NONE, "")
            )
            startForResult.launch(
                CustomMealMenuCreateMenuActivity.createMealMenuIntent(
                    context,
                    dateString,
                    null
                )
            )
        }
    }

    /**
     * Nested rather than inner, so it reaches nothing in the fragment except through its listener.
     */
    private class StartMenuListActivityLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val listener: (Boolean) -> Unit
    ) : DefaultLifecycleObserver {
        companion object {
            private const val KEY_ACTIVITY_RESULT_MENU = "key_activity_result_menu"
            private const val KEY_REGISTER_START_FOR_RESULT_MENU_LIST = "key_register_start_for_result_menu_list"
        }

        private lateinit var startForResult: ActivityResultLauncher<Intent>

        private fun handleResult(activityResult: ActivityResult) {
            // No result data means no callback. Data without the extra reports false.
            val requireUpdate =
                activityResult.data?.getBooleanExtra(KEY_ACTIVITY_RESULT_MENU, false) ?: return
            listener.invoke(requireUpdate)
        }

        override fun onCreate(owner: LifecycleOwner) {
            startForResult = registry.register(
                KEY_REGISTER_START_FOR_RESULT_MENU_LIST,
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { handleResult(it) }
        }

        fun launchMenuDetail(context: Context, date: String, menuId: Long) {
            startForResult.launch(
                CustomMealMenuDetailActivity.Factory.createIntent(context, date, menuId)
            )
        }
    }

    /**
     * Serves both editing an existing menu and creating one from a recommendation, and both share
     * one launcher and one refresh listener.
     */
    private class StartRecommendMenuActivityLifecycleObserver(
        private val registry: ActivityResultRegistry,
        private val listener: ((Unit) -> Unit)
    ) : DefaultLifecycleObserver {
        companion object {
            private const val KEY_REGISTER_START_FOR_RESULT_EDIT_RECOMMEND_MENU =
                "key_register_start_for_result_edit_recommend_menu"
        }

        private lateinit var startForResult: ActivityResultLauncher<Intent>

        /**
         * Ignores the result code and data, so any return from either screen notifies the
         * listener.
         */
        private fun handleResult(activityResult: ActivityResult) {
            listener.invoke(Unit)
        }

        override fun onCreate(owner: LifecycleOwner) {
            startForResult = registry.register(
                KEY_REGISTER_START_FOR_RESULT_EDIT_RECOMMEND_MENU,
                owner,
                ActivityResultContracts.StartActivityForResult()
            ) { handleResult(it) }
        }

        /**
         * Opens the create screen in edit mode for an existing menu.
         */
        fun launchEditRecommendMenu(context: Context, menuDataDto: MenuDataDto) {
            startForResult.launch(
                CustomMealMenuCreateMenuActivity.createEditMenuIntent(context, menuDataDto)
            )
        }

        /**
         * Opens the create screen prefilled from a recommendation.
         */
        fun launchCreateFromRecommend(context: Context, recommendMenuDataDto: RecommendMultipleMenuDto) {
            startForResult.launch(
                CustomMealMenuCreateMenuActivity.createRecommendMenuIntent(
                    context,
                    recommendMenuDataDto
                )
            )
        }
    }
}
