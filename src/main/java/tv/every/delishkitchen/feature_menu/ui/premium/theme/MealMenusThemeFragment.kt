/*
 * Displays one themed weekly premium meal menu as a list with a bottom button and lets the user
 * change the date from the toolbar. LiveData from the theme view model drive everything: the
 * detail feed fills the adapter and wires the button, the button asks the view model for the
 * premium menu, and that result goes to the activity-shared list view model. Tapping a daily menu
 * opens a recipe screen, and a weekly-menu event opens the ingredient schedule sheet. Observers
 * are all registered in onViewCreated before the weekly menu load is started.
 */
package tv.every.delishkitchen.feature_menu.ui.premium.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding3.ButtonBinding
import app.core.DateUtils
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.menu.ScreenName
import app.menu.TapAction
import app.menu.ingredient.IngredientScheduleSheet
import app.menu3.CreateMenuViewModel
import app.mealmenu.MealMenusThemeFragmentArgs
import app.mealmenu.PremiumMealMenuViewModel
import app.mealmenu.WeeklyMealMenuAdapter
import app.res.AltIds
import app.res.ErrorMessage
import app.res.ViewIds
import app.ui.decor.SectionDividerDecoration
import util.ScreenUtils
import chips.DateRangeHelper
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.every.delishkitchen.core.recyclerview.LinearLayoutManagerWithScroller
import tv.every.delishkitchen.feature_menu.ui.premium.tablet.PremiumMealMenuListTabletActivity
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import tv.every.delishkitchen.feature_menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity
import java.util.Date

class MealMenusThemeFragment : Fragment() {

    private val tracker: AnalyticsTracker by inject()
    private val args: MealMenusThemeFragmentArgs by navArgs()
    private var _binding: ButtonBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = _binding!!

    /**
     * The view model is built with the date string from the navigation arguments as its parameter.
     */
    private val themeViewModel: PremiumMealMenuViewModel by viewModel { parametersOf(args.dateString) }
    /**
     * Scoped to the host activity rather than this fragment, so the menu data set here is visible
     * to other fragments of the same activity.
     */
    private val listViewModel: CreateMenuViewModel by sharedViewModel()
    private val menuPosition by lazy { args.dailyMealMenuPosition }
    private val menuId by lazy { args.weeklyMealMenuId }
    private val fromType: FromType by lazy { args.fromType }
    private val adapter by lazy { WeeklyMealMenuAdapter(themeViewModel) }

    /**
     * A yyyy-MM-dd string becomes a month, day and weekday label; if parsing fails, null is passed
     * into the title format instead.
     */
    private fun formatTitle(dateString: String): String {
        val date = DateUtils.instance.parseDate(dateString, "yyyy-MM-dd")
        val toolbarTitle = date?.let { DateUtils.instance.formatDate(it, "MM月dd日(E)") }

        return getString(ErrorMessage.themeTitle, toolbarTitle)
    }

    private fun showDatePicker() {
        val datePicker = DateRangeHelper.createDatePicker(
            requireContext(),
            themeViewModel.getDate()
        )
        // createDatePicker may return null, in which case nothing is shown.
        datePicker?.apply {
            addOnPositiveButtonClickListener { timeInMillis ->
                DateUtils.instance.normalizeDate(Date(timeInMillis as Long))?.let {
                    themeViewModel.setDate(DateUtils.instance.formatIso8601(it))
                }
            }
            show(childFragmentManager, "tag_date_picker")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ButtonBinding.inflate(layoutInflater)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not kept alive while the fragment lives on.
        _binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true only for the date picker item; false lets other handlers process the
        // selection.
        return when (item.itemId) {
            ViewIds.actionDatePicker -> {
                showDatePicker()
                true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing is set up when the fragment is not attached to a context.
        val ctx = context ?: return

        binding.recyclerView.apply {
            adapter = this@MealMenusThemeFragment.adapter
            layoutManager = LinearLayoutManagerWithScroller(ctx)
            addItemDecoration(SectionDividerDecoration(ctx))
        }

        // Set before the load at the end of this method, so the source is known when the request
        // runs.
        themeViewModel.setFrom(fromType)

        // takeOnce makes each loading event toggle the button only once, even if it is delivered
        // again to a new observer.
        themeViewModel.getPremiumLoadingLiveData().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let { binding.button.isEnabled = it }
        }

        themeViewModel.getPremiumMenuLiveData().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let {
                listViewModel.setMenuData(it)
            }
        }

        themeViewModel.getErrorMessageLiveData().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let {
                Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Runs on every date change, including changes made through the date picker.
        themeViewModel.getDateLiveData().observe(viewLifecycleOwner) {
            (requireActivity() as AppCompatActivity).supportActionBar?.title = formatTitle(it)
        }

        // Runs on each detail emission: refills the adapter, re-enables and relabels the button,
        // and scrolls to menuPosition plus one, skipped when that is 1 (position 0 → 1, no scroll;
        // position 2 → scrolls to 3).
        themeViewModel.getWeeklyMealMenuDetailLiveData().observe(viewLifecycleOwner) { weeklyMealMenu ->

            weeklyMealMenu ?: return@observe
            adapter.setWeeklyMealMenu(weeklyMealMenu)

            binding.button.apply {
                isEnabled = true
                // The label carries the number of daily menus, e.g. 7 for a menu with seven
                // entries.
                text = ctx.getString(ErrorMessage.selectDaysButton, weeklyMealMenu.dailyMealMenus.size)
                setOnClickListener {
                    themeViewModel.requestPremiumMenu(weeklyMealMenu)
                }
            }

            // スムーススクロール
            (menuPosition + 1)
                .takeIf { it > 1 }
                ?.let { binding.recyclerView.smoothScrollToPosition(it) }

            // Both tracking calls repeat on every emission, not just the first load.
            tracker.trackViewedMealMenu(
                ScreenName.MEAL_MENU_THEME,
                weeklyMealMenu.id,
                weeklyMealMenu.isSelected,
                weeklyMealMenu.currentDayNum,
                weeklyMealMenu.outOfDate
            )
            tracker.reportWeeklyMealMenu(weeklyMealMenu)
        }

        themeViewModel.getDailyMealMenuLiveData().observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            // Checked before takeOnce, so the event is left unconsumed while no weekly detail is
            // loaded; a daily menu without recipes is consumed and ignored.
            val menu = themeViewModel.getWeeklyMealMenuDetailLiveData().value ?: return@observe
            val dailyMealMenu = event.takeOnce() ?: return@observe
            val recipes = dailyMealMenu.recipes ?: return@observe
            // The referrer for this screen and menu id is recorded before the recipe screen is
            // started.
            tracker.addReferrer(
                AnalyticsTracker.Referrer(
                    ScreenName.MEAL_MENU_THEME,
                    menu.id.toString(),
                    TapAction.TAP_RECIPE,
                    ""
                )
            )
            // Tablets get the tablet list activity; other devices get the recipe search activity,
            // opened with 0 and false as its extra arguments.
            val intent = if (ScreenUtils.isTablet(requireContext())) {
                PremiumMealMenuListTabletActivity.Companion.createIntent(
                    requireContext(),
                    recipes,
                    dailyMealMenu.name
                )
            } else {
                CustomMealMenuRecipeSearchActivity.createIntent(
                    requireContext(),
                    ViewIds.customMealMenuRecipeSearch,
                    recipes,
                    0,
                    false,
                    dailyMealMenu.name
                )
            }
            startActivity(intent)
        }

        themeViewModel.getLoadingLiveData().observe(viewLifecycleOwner) { isVisible ->
            isVisible ?: return@observe
            // A null value leaves the loading view as it is.
            binding.loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        themeViewModel.getWeeklyMealMenuLiveData().observe(viewLifecycleOwner) { event ->
            event?.takeOnce()?.let {
                // Shown through the child fragment manager, so the sheet is bound to this
                // fragment's lifecycle.
                val dialog = IngredientScheduleSheet.newInstance(it)
                dialog.show(childFragmentManager, dialog.tag)
                tracker.trackViewedMealMenuShoppingList(it.id)
            }
        }

        // Called last so every observer above is already registered when results arrive.
        themeViewModel.loadWeeklyMealMenu(menuId)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Items from this menu are handled in onOptionsItemSelected.
        inflater.inflate(AltIds.mealMenuTheme, menu)
    }

    override fun onResume() {
        super.onResume()
        // Reported on every resume, including each return from the recipe screens.
        tracker.trackScreenView(AppScreen.MEAL_MENU, null)
    }

    companion object
}
