/*
 * Hosts a tabbed pager of meal-menu pages and keeps the action bar, options menu and onboarding in
 * step with the selected page. Pager positions are turned into MealMenuType by indexing
 * MealMenuType.values(), so page order must match the enum's declaration order. The view is built
 * in onCreateView and wired in onViewCreated; page and tab listeners then update the title,
 * rebuild the menu, open the tutorial and send analytics. A one-time spotlight coach mark over the
 * premium tab is shown until it ends once, which records a flag in CommonPrefs.
 */
package tv.every.delishkitchen.feature_menu.ui.create

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.graphics.Rect
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.binding3.IngredientRowBinding
import app.binding3.TabPagerBinding
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.TapAction
import app.menu3.CustomMealMenuArgs
import mealmenu.CustomMealMenuPagerAdapter
import app.res.AltIds
import res.DimenIds
import app.res.ErrorMessage
import app.res.LayoutIds
import res.ResIds
import app.res.ViewIds
import app.ui.decor.TutorialLogger
import com.google.android.material.tabs.TabLayout
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import util.ScreenUtils
import com.takusemba.spotlight.shape.RoundedRectangle
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.feature_menu.type.MealMenuType
import tv.every.delishkitchen.feature_menu.type.MealMenuType.CUSTOM_MEAL_MENU
import tv.every.delishkitchen.feature_menu.type.MealMenuType.PREMIUM_MEAL_MENU
import tv.every.delishkitchen.feature_menu.ui.premium.tutorial.MealMenuTutorialActivity

class CustomMealMenuViewPagerContainerFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is cleared to null
     * afterwards.
     */
    private var _binding: TabPagerBinding? = null
    /**
     * Throws if read while the view does not exist, so every binding access must stay inside the
     * view lifecycle.
     */
    private val binding: TabPagerBinding
        get() = _binding!!

    private val mealMenuArgs: CustomMealMenuArgs by navArgs()

    private val commonPrefs: CommonPrefs by inject()
    private val tutorialLogger: TutorialLogger by inject()

    /**
     * Lazy, so it is resolved on first use; the host must be an AppCompatActivity with a support
     * action bar, or the cast or !! throws.
     */
    private val actionBar: ActionBar by lazy {
        (requireActivity() as AppCompatActivity).supportActionBar!!
    }
    private val analyticsTracker: AnalyticsTracker by inject()

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is built from the page currently shown, so only the premium page gets the
        // premium options; onPageSelected calls invalidateOptionsMenu to rebuild it after each
        // page change.
        if (MealMenuType.values()[binding.pager.currentItem] == PREMIUM_MEAL_MENU) {
            inflater.inflate(AltIds.premiumMealMenuOptions, menu)
            menu.getItem(0)
                .isVisible = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // タブレット以外ではアクションバーの影を消す
        if (!ScreenUtils.isTablet(requireContext())) {
            // onDestroyView gives the elevation back, so the flattened shadow lasts only while
            // this view exists.
            actionBar.setElevation(0f)
        }
        _binding = TabPagerBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the standard elevation before the binding is dropped, even on tablets, where it
        // was never changed.
        actionBar.setElevation(resources.getDimension(DimenIds.actionBarElevation))
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.actionTutorial -> {
                openTutorial()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The listener is attached before currentItem is set, so the initial page change reaches
        // onPageSelected, which sets the title.
        binding.pager.adapter = CustomMealMenuPagerAdapter(childFragmentManager, mealMenuArgs)
        binding.pager.addOnPageChangeListener(pageChangeListener)
        // If the requested type is not found, indexOf returns -1, and ViewPager clamps a negative
        // index to the first page.
        binding.pager.currentItem = MealMenuType.values().indexOf(mealMenuArgs.mealMenuType)
        binding.tabs.setupWithViewPager(binding.pager)
        binding.tabs.addOnTabSelectedListener(tabSelectedListener)

        // Premium status is read once and decides the coach mark's text and alignment.
        val isPremium = commonPrefs.isPremium()
        MealMenuType.values().forEachIndexed { pos, type ->
            if (type.type == PREMIUM_MEAL_MENU.type) {
                binding.tabs.getTabAt(pos)?.apply {
                    setCustomView(LayoutIds.premiumMealMenuTab)
                }

                // Each premium tab gets a coach mark until one has been dismissed; the flag is set
                // only in the spotlight's onEnded.
                if (!commonPrefs.isPremiumMealMenuCoachMarkShown()) {
                    showCoachMark(pos, isPremium)
                }
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageSelected(position: Int) {
            actionBar.setTitle(
                if (MealMenuType.values()[position] == CUSTOM_MEAL_MENU) {
                    getString(ErrorMessage.customMealMenuTitle)
                } else {
                    getString(ErrorMessage.premiumMealMenuTitle)
                }
            )
            requireActivity().invalidateOptionsMenu()
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // チュートリアルは未読かつプレミアム献立のタブを開いたタイミングで表示する
            if (MealMenuType.values()[position] == PREMIUM_MEAL_MENU && tutorialLogger.shownTutorialHistory()
                    .isEmpty()
            ) {
                openTutorial()
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // Logs whether the user is premium together with the label of the tab's type,
                // which is found from the tab position.
                analyticsTracker.trackTappedMealMenuTab(
                    commonPrefs.isPremium(),
                    MealMenuType.values()[it.position].label
                )
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun showCoachMark(pos: Int, isPremium: Boolean) {
        // The TabLayout's first child is its strip of tab views, so child pos is the on-screen
        // view of the tab at that position.
        val tabsChild = binding.tabs.getChildAt(0) as ViewGroup
        // TabLayoutが持つデフォルトのViewGroupに紐づいたViewをtapViewとして取得
        val tapView = tabsChild.getChildAt(pos)
        val coachMarkBinding = IngredientRowBinding.inflate(layoutInflater)
        with(coachMarkBinding.labelText) {
            // Premium users get start-aligned text and free users get centered text; the string
            // resource is parsed as HTML.
            gravity = if (isPremium) Gravity.START else Gravity.CENTER
            text = HtmlCompat.fromHtml(
                requireContext().resources.getString(
                    if (isPremium) ErrorMessage.coachMarkPremiumUser else ErrorMessage.coachMarkFreeUser
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        // Waits until the tab has been laid out, because its width and height set the size of the
        // spotlight shape and the margin below.
        tapView.doOnPreDraw {
            val coachMark = Spotlight.Builder(requireActivity())
                .setBackgroundColorRes(ResIds.coachMarkBackground)
                .setDuration(1000L)
                .setAnimation(DecelerateInterpolator(2.0f))
                .setTargets(
                    Target.Builder()
                        .setAnchor(tapView)
                        .setOverlay(coachMarkBinding.root)
                        .setShape(RoundedRectangle(
                            tapView.height.toFloat(),
                            tapView.width.toFloat(),
                            0f,
                            100L
                        )).build()
                )
                .setOnSpotlightListener(object : OnSpotlightListener {
                    override fun onStarted() {
                    }

                    override fun onEnded() {
                        // Saves the shown flag whether the mark ends from the separator tap or the
                        // tab tap, so it does not appear on later visits.
                        commonPrefs.setPremiumMealMenuCoachMarkShown(true)
                    }
                })
                .build()

            val rect = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
            val statusBarHeight = rect.top
            // Places the overlay icon just under the tab row. For example, a 24px status bar, a
            // 56px action bar and a 48px tab give a 128px top margin.
            val topMarginPx = statusBarHeight + actionBar.height + tapView.height

            coachMarkBinding.iconImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, topMarginPx, 0, 0)
            }

            // coachMark表示
            coachMark.start()
            // Tapping the separator only closes the spotlight and leaves the selected page as it
            // is.
            coachMarkBinding.separator.setOnClickListener { coachMark.finish() }

            // coachMarkをタップした時にタブを切り替え
            tapView.setOnClickListener {
                // Tapping the highlighted tab ends the spotlight, records a coach-mark referrer
                // for analytics, and then moves the pager to that tab.
                coachMark.finish()
                analyticsTracker.addReferrer(
                    AnalyticsTracker.Referrer(
                        ScreenName.CUSTOM_MEAL_MENU_CONDITIONS,
                        "",
                        TapAction.TAP_COACH_MARK,
                        ""
                    )
                )
                binding.pager.setCurrentItem(pos)
            }
        }
    }

    /**
     * Public so code outside this class can open the tutorial; it is also called from the menu
     * action and from the pager scroll listener.
     */
    fun openTutorial() {
        startActivity(
            MealMenuTutorialActivity.Companion.createIntent(requireContext())
        )
    }
}
