/*
 * Hosts a ViewPager whose pages correspond, by position, to the order of MealMenuType.values(),
 * with a TabLayout built from the same pager. The adapter, tab indices, action bar title, options
 * menu and analytics all map a position back to a MealMenuType through that array. Selecting a
 * page retitles the action bar and invalidates the options menu, which then shows the tutorial
 * item only on the premium page. Until MealMenuStore records it as shown, a Spotlight coach mark
 * highlights the premium tab. On phones the action bar's elevation is cleared while the view
 * exists and restored in onDestroyView.
 */
package tv.every.delishkitchen.features.menu.ui.create

import analytics.AnalyticsTracker
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import databinding.FragmentCustomMealMenuViewPagerContainerBinding
import databinding.LayoutCustomMealMenuCoachMarkBinding
import org.koin.android.ext.android.inject
import pager.CustomMealMenuViewPagerAdapter
import pager.CustomMealMenuViewPagerContainerFragmentArgs
import preferences.MenuPreferences
import res.Colors
import res.Dimens
import res.Drawables
import res.Ids
import res.Menus
import res.Strings
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import store.MealMenuStore
import tv.every.delishkitchen.core.type.Action
import tv.every.delishkitchen.core.type.MealMenuType
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.features.menu.ui.premium.tutorial.MealMenuTutorialActivity
import util.DisplayUtils

class CustomMealMenuViewPagerContainerFragment : Fragment() {

    private val args: CustomMealMenuViewPagerContainerFragmentArgs by navArgs()
    private var _binding: FragmentCustomMealMenuViewPagerContainerBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws on
     * the !! of a null backing field.
     */
    private val binding get() = _binding!!

    private val mealMenuStore: MealMenuStore by inject()
    private val menuPreferences: MenuPreferences by inject()

    private val analytics: AnalyticsTracker = AnalyticsTracker.getInstance()

    /**
     * Lazy, so the first access needs the fragment attached to an AppCompatActivity that has a
     * support action bar; otherwise the cast or !! throws.
     */
    private val actionBar: ActionBar by lazy {
        (requireActivity() as AppCompatActivity).supportActionBar!!
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object :
        ViewPager.OnPageChangeListener {
        // The position is used as an index into MealMenuType.values(), so the adapter's page order
        // must match the enum's declaration order.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Show the tutorial when the premium page is reached before it has ever been viewed
            if (MealMenuType.values()[position] == MealMenuType.PREMIUM_MEAL_MENU &&
                menuPreferences.getTutorialViewedDate().isEmpty()
            ) {
                openTutorial()
            }
        }

        override fun onPageSelected(position: Int) {
            // Only CUSTOM_MEAL_MENU gets the custom title; every other type falls into the premium
            // title branch.
            actionBar.title =
                getString(
                    if (MealMenuType.values()[position] == MealMenuType.CUSTOM_MEAL_MENU) {
                        Strings.custom_meal_menu_title
                    } else {
                        Strings.premium_meal_menu_title
                    }
                )
            // Forces onCreateOptionsMenu to run again so that the tutorial item appears or
            // disappears with the current page.
            requireActivity().invalidateOptionsMenu()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The tab argument is nullable in this interface, so a null tab sends no event.
            // Otherwise the event carries the create-menu flag and the label of the tab's type.
            tab?.let {
                analytics.sendMealMenuTabSelected(
                    mealMenuStore.isCreateMenuEnabled(),
                    MealMenuType.values()[it.position].label
                )
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cleared only on non-tablets; onDestroyView puts back the action_bar_elevation dimension
        // for both phones and tablets.
        if (!DisplayUtils.isTablet(requireContext())) {
            actionBar.elevation = 0F
        }
        _binding = FragmentCustomMealMenuViewPagerContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        binding.viewPager.apply {
            adapter = CustomMealMenuViewPagerAdapter(childFragmentManager, args)
            addOnPageChangeListener(pageChangeListener)
            // indexOf returns -1 if args.mealMenuType is not in the array, and ViewPager clamps a
            // negative item to 0, so the first page is shown.
            setCurrentItem(MealMenuType.values().indexOf(args.mealMenuType))
        }

        binding.tabLayout.apply {
            // Tabs are created from the adapter's pages, so tab index and page index match. The
            // loop below relies on this.
            setupWithViewPager(binding.viewPager)
            addOnTabSelectedListener(tabSelectedListener)
        }

        val isCreateMenuEnabled = mealMenuStore.isCreateMenuEnabled()
        // Matches the premium entry by its type field rather than by enum identity. It gives that
        // tab its icon and, until the store says the coach mark was shown, starts highlightTab for
        // it.
        MealMenuType.values().forEachIndexed { index, mealMenuType ->
            if (mealMenuType.type == MealMenuType.PREMIUM_MEAL_MENU.type) {
                binding.tabLayout.getTabAt(index)?.setIcon(Drawables.premium_tab_icon)
                if (!mealMenuStore.isPremiumCoachMarkShown()) {
                    highlightTab(index, isCreateMenuEnabled)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        actionBar.elevation = resources.getDimension(Dimens.action_bar_elevation)
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Reads the pager's current page, so this must run while the binding exists.
        if (MealMenuType.values()[binding.viewPager.currentItem] == MealMenuType.PREMIUM_MEAL_MENU) {
            inflater.inflate(Menus.premium_meal_menu, menu)
            menu.getItem(0).isVisible = true
        }
    }

    /**
     * Returns false for any other item so that other menu handlers can still process it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            Ids.menu_tutorial -> {
                openTutorial()
                return true
            }
            else -> return false
        }
    }

    private fun highlightTab(index: Int, isCreateMenuEnabled: Boolean) {
        // Takes the TabLayout's first child as the strip that holds the tab views, so the child at
        // index is the tab's own view.
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        val tab = tabStrip.getChildAt(index)
        val coachMarkBinding =
            LayoutCustomMealMenuCoachMarkBinding.inflate(layoutInflater).apply {
                messageText.apply {
                    // With the create-menu feature the message is start-aligned and uses the
                    // longer string. Otherwise it is centered. In both cases the string's HTML
                    // markup is rendered in legacy mode.
                    gravity = if (isCreateMenuEnabled) Gravity.START else Gravity.CENTER
                    text = HtmlCompat.fromHtml(
                        requireContext().resources.getString(
                            if (isCreateMenuEnabled) {
                                Strings.coach_mark_create_menu_message
                            } else {
                                Strings.coach_mark_message
                            }
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }

        // Waits until the tab is laid out, so its measured width and height are available for the
        // highlight shape and the offset below.
        tab.doOnPreDraw { anchor ->
            val itemTarget = Target.Builder().setAnchor(anchor)

            val coachMark: Target =
                itemTarget.setOverlay(coachMarkBinding.root)
                    .setShape(
                        RoundedRectangle(
                            height = tab.height.toFloat(),
                            width = tab.width.toFloat(),
                            radius = 0F,
                            duration = 100
                        )
                    )
                    .build()
            // onEnded persists the shown flag, so after the close button or a tab tap ends the
            // spotlight, later onViewCreated calls skip highlightTab.
            val coachMarkSequence = Spotlight.Builder(requireActivity())
                .setBackgroundColorRes(Colors.coach_mark_background).setDuration(1000)
                .setAnimation(DecelerateInterpolator(2f)).setTargets(coachMark)
                .setOnSpotlightListener(object : OnSpotlightListener {
                    override fun onStarted() {
                    }

                    override fun onEnded() {
                        mealMenuStore.setPremiumCoachMarkShown(true)
                    }
                }).build()
            // Place the coach mark content just below the tab
            val rect = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
            // Margin equals the visible frame top plus the action bar and tab heights. For
            // example, 63 + 168 + 144 gives a 375 px top margin, which places the content just
            // below the tab.
            val tabY = rect.top + actionBar.height + tab.height
            coachMarkBinding.contentLayout.layoutParams =
                (coachMarkBinding.contentLayout.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.setMargins(0, tabY, 0, 0)
                }

            coachMarkSequence.start()
            coachMarkBinding.closeButton.setOnClickListener {
                coachMarkSequence.finish()
            }
            // Replaces the tab view's click handling. A tap ends the spotlight, logs the
            // coach-mark tap and then selects the tab's page directly through the pager.
            tab.setOnClickListener {
                coachMarkSequence.finish()
                analytics.sendEvent(
                    AnalyticsTracker.Event(
                        Screen.CUSTOM_MEAL_MENU_CONDITIONS,
                        "",
                        Action.TAP_COACH_MARK,
                        ""
                    )
                )
                binding.viewPager.currentItem = index
            }
        }
    }

    /**
     * Called from the pager's scroll callback when the premium page is reached and from the
     * tutorial menu item.
     */
    fun openTutorial() {
        startActivity(MealMenuTutorialActivity.createIntent(requireContext()))
    }
}
