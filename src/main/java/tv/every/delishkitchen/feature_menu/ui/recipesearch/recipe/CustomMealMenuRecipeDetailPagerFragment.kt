/*
 * Shows the recipes passed in the navigation arguments as a swipeable pager, one page each, and
 * keeps the action bar title in step with the selected page. A meal-menu name in the arguments
 * pins the title to that name, stops per-page title updates and turns on the daily-detail tracking
 * call in onResume. The bus subscriber is registered when the view is created and unregistered
 * before the binding is cleared, so step-video events are only handled while the pager exists.
 */
package tv.every.delishkitchen.feature_menu.ui.recipesearch.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import app.binding3.TabPagerBinding2
import app.event.EventRelay
import app.event.LogStepVideoBusEvent
import com.squareup.otto.Subscribe
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.menu.ShapeType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import recipedetail.RecipeDetailPagerArgs
import recipedetail.RecipePagerAdapter
import res.R
import util.ScreenUtils
import app.recipe.viewmodel.RecipeFavoriteViewModel

class CustomMealMenuRecipeDetailPagerFragment : Fragment() {
    private var _binding: TabPagerBinding2? = null
    private val binding get() = _binding!!
    private val presenter by inject<AnalyticsTracker>()
    private val analytics by activityViewModel<RecipeFavoriteViewModel>()
    private val viewModel by navArgs<RecipeDetailPagerArgs>()

    private val recipes by lazy {
        // A null recipe array from the arguments becomes an empty list.
        viewModel.recipes?.toList() ?: listOf()
    }
    private val initialPosition by lazy { viewModel.position }
    private val hasDishType by lazy { viewModel.isMenuConfirmBtnEnable }
    private val keyword by lazy { viewModel.premiumMealMenuName }

    private val screenTag by lazy { viewModel.sectionTypeString }

    /**
     * Built on first use in onViewCreated, with childFragmentManager so the pages are child
     * fragments of this one.
     */
    private val pagerAdapter by lazy {
        RecipePagerAdapter(
            childFragmentManager,
            recipes,
            hasDishType,
            ScreenUtils.isTablet(requireContext()),
        )
    }

    private val actionBar by lazy {
        (requireActivity() as AppCompatActivity).supportActionBar
    }

    private val pageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With a menu name, the title set in onViewCreated stays as it is.
                if (keyword != null) {
//                    内食プレミアムの場合はタイトルを更新しない
                    return
                }

                actionBar?.title =
                    getString(
                        R.string.recipe_detail_title,
                        recipes[position].lead,
                        recipes[position].title,
                    )
            }
        }

    /**
     * Moves one page forward but never past the last index; with 5 recipes, page 2 goes to 3, and
     * page 4 stays at 4 because 5 is not below 4 and the else branch gives 4.
     */
    fun showNextRecipe() {
        binding.viewPager.setCurrentItem(
            if (binding.viewPager.currentItem + 1 < recipes.size - 1) binding.viewPager.currentItem + 1 else recipes.size - 1,
            true,
        )
    }

    /**
     * Moves one page back but never below 0; page 3 goes to 2, and page 1 goes to 0 through the
     * else branch.
     */
    fun showPreviousRecipe() {
        binding.viewPager.setCurrentItem(
            if (binding.viewPager.currentItem - 1 > 0) binding.viewPager.currentItem - 1 else 0,
            true,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = TabPagerBinding2.inflate(layoutInflater)
        // Registered here and unregistered in onDestroyView, so the subscription lasts only as
        // long as the view.
        EventRelay.bus.register(subscriber)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters before the binding is set to null, because the subscriber reads
        // binding.viewPager.
        EventRelay.bus.unregister(subscriber)
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs the view again.
        if (keyword != null) {
//            内食プレミアムの場合のみログ送信
            presenter.trackViewedMealMenuDailyDetail()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The first title comes from the menu name if there is one, or else from the lead and
        // title of the recipe at the starting position.
        actionBar?.let {
            it.show()
            it.setBackgroundDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.action_bar_background))
            it.title =
                keyword ?: getString(
                    R.string.recipe_detail_title,
                    recipes[initialPosition].lead,
                    recipes[initialPosition].title,
                )
        }

        with(binding.viewPager) {
            // Keeps up to two pages on each side of the current one alive.
            offscreenPageLimit = 2
            adapter = pagerAdapter
            addOnPageChangeListener(pageChangeListener)
        }

        // This local value hides the lazy property of the same name. Tabs appear only on phones
        // and only when every recipe has a non-empty dish type; an empty list passes the all
        // check.
        val hasDishType =
            recipes.all { it.mealMenu?.dishType?.length ?: 0 > 0 } &&
                !ScreenUtils.isTablet(requireContext())

        with(binding.tabLayout) {
            visibility = if (hasDishType) View.VISIBLE else View.GONE
        }

        if (hasDishType) {
            binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        with(binding.viewPager) {
            // Finds the starting recipe's place in the adapter's own dataSet instead of using the
            // argument position directly.
            currentItem = pagerAdapter.dataSet.indexOf(recipes[initialPosition])
        }

        // Passes the section type string to the view model shared with the activity.
        analytics.setFavoriteType(screenTag)
    }

    inner class StepVideoLogSubscriber {
        @Subscribe
        fun subscribeViewedStepVideoLog(event: LogStepVideoBusEvent) {
            // Events of any other type are ignored.
            if (event.type != "LOG_VIEWED_STEP_VIDEO") {
                return
            }

            // Logs the recipe on the current page, taking the step number and timing values from
            // the event.
            presenter.trackViewedVideo(
                recipes[binding.viewPager.currentItem],
                ShapeType.STEP.label,
                event.stepDto.step,
                event.videoLength,
                event.seconds,
                event.maxSeconds,
                event.totalSeconds,
                event.indicatorUsedCount,
                false,
                ScreenName.VIDEO,
                "",
                0,
                0,
            )
        }
    }

    /**
     * This is created with the fragment, so it exists before onCreateView registers it.
     */
    private val subscriber = StepVideoLogSubscriber()
}
