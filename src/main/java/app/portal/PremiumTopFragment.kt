/*
 * Shows the premium portal screen: a swipe-to-refresh recycler list fed by PremiumTopViewModel's
 * paged recipes. One-shot events from the view model, plus recipe-tap events from the app-wide
 * event bus, lead to the meal-menu creator, the recipe viewer, a brand page or a status dialog.
 * Analytics referrers are recorded before each navigation. Bus delivery only happens between
 * onResume and onPause, when the fragment is registered. The view bindings exist only from
 * onCreateView to onDestroyView.
 */
package app.portal

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.BaseFragment
import app.core.DateUtils
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.FragmentTopPremiumBinding
import app.event.EventRelay
import app.event.RecipesBusEvent
import app.event.RecipesFromBusEvent
import com.squareup.otto.Subscribe
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import navigation.AppRouter
import org.koin.android.ext.android.inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.menu.ScreenName
import app.menu.TapAction
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.feature_menu.type.MealMenuType
import tv.every.delishkitchen.feature_menu.ui.create.CustomMealMenuCreateMenuActivity
import tv.every.delishkitchen.ui.main.MainActivity
import tv.every.delishkitchen.ui.top.TopActivity
import util.ScreenUtils
import app.util.RecipeViewerLauncher
import app.binding3.ToolbarBinding
import kotlin.math.max
import kotlin.math.min

class PremiumTopFragment : BaseFragment() {

    /**
     * Registered as a property initializer so it runs while the fragment is constructed, as the
     * Activity Result API requires. Results from the launched meal-menu screen come back through
     * onRecipeEditResult.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) {
        onRecipeEditResult(it)
    }

    private var _binding: FragmentTopPremiumBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every caller must run while
     * the view exists.
     */
    private val binding get() = _binding!!
    private var _toolbarBinding: ToolbarBinding? = null
    /**
     * Bound to the same root as the main binding, so the toolbar is looked up inside the inflated
     * layout.
     */
    private val toolbarBinding get() = _toolbarBinding!!

    private val viewModel by inject<PremiumTopViewModel>()
    private val analytics: AnalyticsTracker by inject()
    private val navigator: AppRouter by inject()

    /**
     * Both are assigned in onViewCreated. onScrollToTop reads recyclerView and relies on that
     * having happened.
     */
    private lateinit var topPremiumAdapter: PortalFeedAdapter
    private lateinit var recyclerView: RecyclerView

    companion object {

        fun newInstance() = PremiumTopFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentTopPremiumBinding.inflate(inflater, container, false)
        _toolbarBinding = ToolbarBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the bindings lets the view tree be collected while the fragment instance lives
        // on, for example on the back stack.
        _binding = null
        _toolbarBinding = null
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here, paired with register in onResume, means both subscribe methods only
        // fire while the screen is in the foreground.
        EventRelay.bus.unregister(this)
        // Stops a spinner left running if the user leaves before new data arrives.
        if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
        analytics.trackScreenView(AppScreen.PREMIUM, null)
        // Runs on every resume, so returning to this screen logs another view.
        analytics.trackViewedPremiumPortal(true, null, null, null, null, null, null, null, null, null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attached context the whole view setup, including all observers, is skipped.
        val context = context ?: return

        // Only tablets show the titled toolbar; phones hide it entirely.
        if (ScreenUtils.isTablet(context)) {
            toolbarBinding.toolbar.title = getString(R.string.title_premium)
        } else {
            toolbarBinding.toolbar.visibility = View.GONE
        }

        with(binding.swipeRefresh) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener {
                // Pull-to-refresh only invalidates the data; the spinner is stopped in the
                // pagedRecipes observer once a new list arrives.
                viewModel.invalidate()
            }
        }

        // The trailing lambda receives a tapped brand item, opens its brand page and logs the tap
        // with that item's id and name.
        topPremiumAdapter = PortalFeedAdapter(context, viewModel) {
            navigator.routeToBrandPage(requireContext(), it, false, null, false, false, null, null)
            analytics.trackTappedBrandPage(
                ScreenName.PREMIUM_PORTAL,
                "",
                it.id,
                it.name
            )
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = topPremiumAdapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        recyclerView = binding.recyclerView

        // Null emissions are ignored. Each delivered list replaces the adapter's content and ends
        // any refresh in progress.
        viewModel.pagedRecipes.observe(viewLifecycleOwner) {
            it ?: return@observe
            topPremiumAdapter.submitList(it)
            if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
        }

        viewModel.loginEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // A null from takeOnce() ends handling, so the menu creator launches only when the
            // event yields a value.
            it.takeOnce() ?: return@observe
            analytics.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.PREMIUM_LP,
                    tag.toString(),
                    TapAction.NONE,
                    "",
                )
            )
            // Opens the meal-menu creator for today's date in premium mode. Its result returns
            // through resultLauncher to onRecipeEditResult.
            resultLauncher.launch(
                CustomMealMenuCreateMenuActivity.createMealMenuIntent(
                    requireContext(),
                    DateUtils.instance.todayString(),
                    null,
                    MealMenuType.PREMIUM_MEAL_MENU,
                )
            )
        }

        viewModel.openRecipeEvent.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The event carries the recipe list and the tapped position, both passed unchanged to
            // the router.
            val (recipes, position) = it.takeOnce() ?: return@observe
            analytics.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.PREMIUM_LP,
                    tag.toString(),
                    TapAction.TAP_RECIPE,
                    "",
                )
            )
            navigator.routeToRecipes(context, recipes, position, false)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Each error message produces a non-cancelable dialog. Its only button leaves this
            // screen for MainActivity.
            MaterialAlertDialogBuilder(requireContext())
                .setCancelable(false)
                .setMessage(it)
                .setPositiveButton(R.string.dialog_btn_toppage) { dialog, which ->
                    dialog.dismiss()
                    val intent = MainActivity.createIntent(requireActivity())
                    // CLEAR_TOP removes activities above an existing MainActivity, so the user
                    // lands on the main page rather than stacking a new one above this screen.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                }
                .show()
        }
    }

    override fun onScrollToTop() {
        if (!isAdded) return
        // The isAdded guard avoids touching the list when the fragment is detached.
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * Deleted recipes lead to the support contact page; any other non-open state leads to the
     * maintenance page, each with its matching title.
     */
    private fun showRecipeStatusMessage(
        recipes: List<RecipeDto>,
        position: Int,
        context: Context,
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        if (recipes[position].isStateDelete) {
            navigator.routeToWebView(
                context,
                AppConfig.getZendeskServiceContactUrl(),
                resources.getString(
                    R.string.about_recipe_deleted
                ),
            )
        } else {
            navigator.routeToWebView(
                context,
                AppConfig.getRecipeMaintenanceUrl(),
                resources.getString(
                    R.string.about_recipe_maintenance
                ),
            )
        }
    }

    private fun showRecipeStatusNotice(
        recipes: List<RecipeDto>,
        position: Int,
        context: Context,
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        if (recipes[position].isStateDelete) {
            navigator.routeToWebView(
                context,
                AppConfig.getZendeskServiceContactUrl(),
                resources.getString(
                    R.string.about_recipe_deleted
                ),
            )
        } else {
            navigator.routeToWebView(
                context,
                AppConfig.getRecipeMaintenanceUrl(),
                resources.getString(
                    R.string.about_recipe_maintenance
                ),
            )
        }
    }

    @Subscribe
    fun subscribe(event: RecipesBusEvent) {
        if (event.type != "PREMIUM_TOP_RECIPE_ITEM_CLICK") return
        val context = context ?: return
        @Suppress("UNCHECKED_CAST")
        var recipes: List<RecipeDto> = event.recipes as List<RecipeDto>
        var index: Int = event.index
        // Keep at most 20 recipes around the tapped one
        if (event.recipes.size > 20) {
            // Window example: with 50 recipes and a tap at 45, start = 35 and end = min(55, 50) =
            // 50, giving 15 items; with a tap at 3, start = 0 and end = 20.
            val start: Int = max(event.index - 10, 0)
            val end: Int = min(start + 20, event.recipes.size)
            recipes = recipes.subList(start, end)
            // Rebases the tapped position into the window, so index 45 becomes 10 in the first
            // example above.
            index = event.index - start
        }

        analytics.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.PREMIUM_LP,
                tag.toString(),
                TapAction.TAP_RECIPE,
                "",
            )
        )

        // Open recipes go straight to the viewer with the windowed list. Otherwise a dialog
        // explains deletion or maintenance, offering Close and a link button that opens the
        // matching web page.
        if (recipes[index].isStateOpen) {
            startActivity(RecipeViewerLauncher.openRecipeViewer(context, recipes, index))
        } else {
            MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(if (recipes[index].isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(
                    R.string.recipe_detail_link_text
                ) { dialogInterface: DialogInterface, i: Int ->
                    showRecipeStatusMessage(
                        recipes, index, context, dialogInterface, i
                    )
                }
                .show()
        }
    }

    @Subscribe
    fun subscribe(event: RecipesFromBusEvent) {
        if (event.type != "PREMIUM_TOP_RECIPE_CLICK") return
        val context = context ?: return
        var recipes: List<RecipeDto> = event.recipes
        var index: Int = event.index
        // Keep at most 20 recipes around the tapped one
        if (event.recipes.size > 20) {
            val start: Int = max(event.index - 10, 0)
            val end: Int = min(start + 20, event.recipes.size)
            recipes = event.recipes.subList(start, end)
            index = event.index - start
        }

        analytics.addReferrer(
            AnalyticsTracker.Referrer(
                ScreenName.PREMIUM_LP,
                tag.toString(),
                TapAction.TAP_RECIPE,
                "",
            )
        )

        if (recipes[index].isStateOpen) {
            startActivity(RecipeViewerLauncher.openRecipeViewer(context, recipes, index))
        } else {
            MaterialAlertDialogBuilder(context)
                .setCancelable(false)
                .setMessage(if (recipes[index].isStateDelete) R.string.recipe_delete_desc else R.string.recipe_maintenance_desc)
                .setPositiveButton(R.string.close, null)
                .setNegativeButton(
                    R.string.recipe_detail_link_text
                ) { dialogInterface: DialogInterface, i: Int ->
                    showRecipeStatusNotice(
                        recipes, index, context, dialogInterface, i
                    )
                }
                .show()
        }
    }

    private fun onRecipeEditResult(result: ActivityResult) {
        // Only a successful edit moves on: it starts TopActivity with the bottom navigation menu
        // id, and a cancel leaves the user here.
        if (result.resultCode == Activity.RESULT_OK) {
            val context = requireContext()
            startActivity(TopActivity.createIntent(context, R.id.bottom_nav_menu))
        }
    }
}
