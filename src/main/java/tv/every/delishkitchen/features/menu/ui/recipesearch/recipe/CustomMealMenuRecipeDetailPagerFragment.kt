/*
 * Shows a swipeable pager of recipe detail pages for a custom meal menu, driven by navigation
 * arguments carrying the recipe list, start position, optional title and screen name. onCreateView
 * inflates the binding, then onViewCreated sets the action bar, wires adapter and page listener,
 * optionally links tabs and jumps to the chosen recipe. Page changes retitle the action bar unless
 * a title override was passed. A nested subscriber, attached from onCreate to onDestroy, turns
 * step-video log events into analytics calls for the recipe on screen.
 */
package tv.every.delishkitchen.features.menu.ui.recipesearch.recipe

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import databinding.FragmentCustomMealMenuRecipeDetailPagerBinding
import event.BusProvider
import event.VideoLogEvent
import mealmenu.CustomMealMenuViewModel
import menu.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recipedetail.CustomMealMenuRecipeDetailPagerAdapter
import recipedetail.CustomMealMenuRecipeDetailPagerFragmentArgs
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.core.type.VideoType
import util.DisplayUtils

class CustomMealMenuRecipeDetailPagerFragment : Fragment() {
    private val actionLogger = AnalyticsTracker.getInstance()
    private val viewModel by activityViewModel<CustomMealMenuViewModel>()

    private var _binding: FragmentCustomMealMenuRecipeDetailPagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since onDestroyView clears the backing
     * field.
     */
    private val binding get() = _binding!!
    private val navArgs by navArgs<CustomMealMenuRecipeDetailPagerFragmentArgs>()
    /**
     * A null recipe array becomes an empty list, so later indexing by position relies on the
     * arguments holding recipes.
     */
    private val recipes by lazy { navArgs.recipes?.toList() ?: emptyList() }
    private val selectedIndex by lazy { navArgs.position }
    private val isDishTypeShown: Boolean by lazy { navArgs.isDishTypeShown }
    private val titleOverride by lazy { navArgs.title }
    private val screenName by lazy { navArgs.screenName }
    /**
     * Built lazily on first use in onViewCreated, with the child fragment manager so the pages
     * belong to this fragment.
     */
    private val pagerAdapter by lazy {
        CustomMealMenuRecipeDetailPagerAdapter(
            fragmentManager = childFragmentManager,
            recipes = recipes,
            isDishTypeShown = isDishTypeShown,
            isTabletUI = DisplayUtils.isTablet(requireContext())
        )
    }
    private val actionBar by lazy {
        (requireActivity() as AppCompatActivity).supportActionBar
    }
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(i1: Int) {
        }

        override fun onPageSelected(i1: Int) {
            // With a title override the fixed title from onViewCreated stays for every page.
            if (titleOverride != null) return
            actionBar?.setTitle(
                getString(
                    R.string.menu_custom_production_detail_title,
                    recipes[i1].lead, recipes[i1].title
                )
            )
        }

        override fun onPageScrolled(i1: Int, f1: Float, i2: Int) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The screen view is tracked only when a title override was passed.
        if (titleOverride != null) {
            actionLogger.trackScreenView()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        actionBar?.apply {
            show()
            setHomeAsUpIndicator(h.a_2.b(requireContext(), R.color.selector_white))
            setTitle(
                titleOverride ?: getString(
                    R.string.menu_custom_production_detail_title,
                    recipes[selectedIndex].lead, recipes[selectedIndex].title
                )
            )
        }
        binding.viewPager.apply {
            // Keeps two pages on each side of the current one alive.
            setOffscreenPageLimit(2)
            adapter = pagerAdapter
            addOnPageChangeListener(pageChangeListener)
        }
        // Tabs only when every recipe has a dish type and the device is not a tablet
        val isDishTypeShown = recipes.all {
            // This local value shadows the navigation argument of the same name, so tab visibility
            // depends only on the recipes and the device, not on that argument.
            it.mealMenu?.dishType?.isNotEmpty() == true
        } && !DisplayUtils.isTablet(requireContext())
        binding.tabLayout.visibility = if (isDishTypeShown) View.VISIBLE else View.GONE
        if (isDishTypeShown) {
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        // The start page is looked up in the adapter's items rather than used directly, because
        // position indexes recipes and the adapter's order need not match it.
        binding.viewPager.setCurrentItem(pagerAdapter.items.indexOf(recipes[selectedIndex]))
        viewModel.setScreenName(screenName)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Paired with the matching call in onDestroy on the same subscriber, so events arrive for
        // the fragment's whole lifetime, including while no view exists.
        BusProvider.get().j(eventSubscriber)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        _binding = FragmentCustomMealMenuRecipeDetailPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.get().l(eventSubscriber)
    }

    fun showNextPage() {
        binding.viewPager.setCurrentItem(
            if (binding.viewPager.currentItem + 1 < recipes.size - 1) {
                binding.viewPager.currentItem + 1
            } else {
                recipes.size - 1
            }, true)
    }

    fun showPreviousPage() {
        binding.viewPager.setCurrentItem(
            if (binding.viewPager.currentItem - 1 > 0) {
                binding.viewPager.currentItem - 1
            } else {
                0
            }, true)
    }

    private val eventSubscriber = EventSubscriber()

    inner class EventSubscriber {
        @M7.h_2
        fun subscribeViewedStepVideoLog(it: VideoLogEvent) {
            // Events can arrive after onDestroyView, when there is no pager to read the current
            // page from, so they are dropped.
            val currentBinding = _binding ?: return
            // Only step-video logs are forwarded; the recipe is the one on the current page, and
            // the video id and times are sent as empty or zero.
            when (it.logType) {
                "LOG_VIEWED_STEP_VIDEO" -> actionLogger.sendVideoViewLog(
                    recipeDto = recipes[currentBinding.viewPager.currentItem],
                    videoType = VideoType.STEP.type,
                    stepOrderNumber = it.stepInfo.step,
                    startPosition = it.startPosition,
                    endPosition = it.endPosition,
                    maxVideoTime = it.maxVideoTime,
                    isFullScreenMode = it.isFullScreenMode,
                    videoIndex = it.videoIndex,
                    closeThisLog = false,
                    screen = Screen.VIDEO,
                    videoId = "",
                    videoDurationMs = 0,
                    currentPositionMs = 0,
                )
                else -> Unit
            }

        }
    }
}
