/*
 * Shows one themed weekly meal menu as a scrolling list whose data comes from a fragment-scoped
 * view model keyed by the navigation argument's theme. onViewCreated wires the list, registers
 * observers on the view model's LiveData, and only then calls fetchWeeklyMealMenu, so the first
 * results reach the observers. The observers drive the adapter, select button, loading bar,
 * toolbar title, snackbars and dialogs, and forward a chosen menu to an activity-scoped view
 * model. The toolbar calendar item opens a date picker whose pick is passed back to the view model
 * through changeDate.
 */
package tv.every.delishkitchen.features.menu.ui.premium.theme

import analytics.AnalyticsTracker
import analytics.ScreenName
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
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentMealMenusThemeBinding
import datepicker.createDatePicker
import dateutil.DateUtils
import decoration.MealMenuItemDecoration
import display.DisplayUtils
import java.util.Date
import mealmenuselect.MealMenuSelectDialogFragment
import mealmenutheme.MealMenusThemeAdapter
import mealmenutheme.MealMenusThemeFragmentArgs
import mealmenutheme.MealMenusThemeViewModel
import menuresources.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import recipesuggest.RecipeSuggestViewModel
import tv.every.delishkitchen.core.recyclerview.LinearLayoutManagerWithScroller
import tv.every.delishkitchen.core.type.Action
import tv.every.delishkitchen.core.type.Screen
import tv.every.delishkitchen.features.menu.ui.premium.tablet.PremiumMealMenuListTabletActivity
import tv.every.delishkitchen.features.menu.ui.recipesearch.CustomMealMenuRecipeSearchActivity

class MealMenusThemeFragment : Fragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView, so requireBinding throws if read outside
     * that window.
     */
    private var binding: FragmentMealMenusThemeBinding? = null
    private val requireBinding: FragmentMealMenusThemeBinding
        get() = binding!!
    private val analytics = AnalyticsTracker.getInstance()
    /**
     * Despite its name, this holds the navigation arguments; theme, position, menuId and fromType
     * are read from it.
     */
    private val themeViewModel: MealMenusThemeFragmentArgs by navArgs()
    /**
     * Koin passes the theme argument to the view model's constructor, so each fragment instance
     * gets a model for its own theme.
     */
    private val mealMenuViewModel: MealMenusThemeViewModel by viewModel {
        parametersOf(themeViewModel.theme)
    }
    /**
     * Scoped to the host activity, so selections sent here outlive this fragment's view.
     */
    private val premiumViewModel: RecipeSuggestViewModel by activityViewModel()
    private val position by lazy { themeViewModel.position }
    private val menuId by lazy { themeViewModel.menuId }
    private val fromType by lazy { themeViewModel.fromType }
    /**
     * Lazy, so the adapter is first built in onViewCreated, after the view model it wraps can be
     * resolved.
     */
    private val adapter by lazy { MealMenusThemeAdapter(mealMenuViewModel) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMealMenusThemeBinding.inflate(inflater, container, false)
        // Without this call, onCreateOptionsMenu is not invoked and the calendar item never
        // appears.
        setHasOptionsMenu(true)
        return requireBinding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.meal_menus_theme, menu)
    }

    /**
     * Returns false for any other id so other handlers still get a chance at the item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.menu_calendar -> {
                showDatePicker()
                true
            }
            else -> false
        }

    /**
     * If createDatePicker returns null, no picker is shown; if toStartOfDay returns null, the pick
     * is dropped without a date change.
     */
    private fun showDatePicker() {
        val dateString = mealMenuViewModel.currentDate
        val picker = createDatePicker(requireContext(), dateString)
        picker?.addOnPositiveButtonClickListener { millis ->
            val calendar = DateUtils.toStartOfDay(Date(millis))
            calendar?.run { mealMenuViewModel.changeDate(DateUtils.toDateString(this)) }
        }
        picker?.show(childFragmentManager, "tag_date_picker")
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(ScreenName.MEAL_MENU)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the view is gone while the fragment itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no context, nothing is wired and no fetch is started.
        val context = context ?: return
        with(requireBinding) {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManagerWithScroller(context)
            recyclerView.addItemDecoration(MealMenuItemDecoration(context))
            // Set before the fetch at the end of this method, so the view model has it when
            // loading begins.
            mealMenuViewModel.setFromType(fromType)

            // Content is taken at most once per event, so the button state is not re-applied when
            // the view is recreated.
            mealMenuViewModel.selectButtonEnabled.observe(viewLifecycleOwner) { eventEntity ->
                eventEntity?.getContentIfNotHandled()?.let { selectButton.isEnabled = it }
            }

            mealMenuViewModel.menuSelected.observe(viewLifecycleOwner) { entity ->
                entity?.getContentIfNotHandled()?.run {
                    premiumViewModel.updateMenuData(this)
                }
            }

            mealMenuViewModel.date.observe(viewLifecycleOwner) {
                (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(
                    formatDate(it)
                )
            }

            // レシピがタップされたときのnavigator
            mealMenuViewModel.dailyMealMenuClicked.observe(viewLifecycleOwner) {
                // Any missing piece (event, loaded weekly menu, unconsumed content or recipes)
                // ends the handler without tracking or navigating.
                it ?: return@observe
                val weeklyMealMenu = mealMenuViewModel.weeklyMealMenu.value ?: return@observe
                val dailyMealMenu = it.getContentIfNotHandled() ?: return@observe
                val recipes = dailyMealMenu.recipes ?: return@observe
                analytics.trackAction(
                    AnalyticsTracker.ActionEvent(
                        Screen.MEAL_MENU_THEME,
                        weeklyMealMenu.id.toString(),
                        Action.TAP_RECIPE,
                        ""
                    )
                )
                // Tablets get the tablet list screen; other devices get the recipe search screen
                // with the fixed arguments shown.
                startActivity(
                    if (DisplayUtils.isTablet(requireContext())) {
                        PremiumMealMenuListTabletActivity.createIntent(
                            requireContext(),
                            recipes,
                            dailyMealMenu.name
                        )
                    } else {
                        CustomMealMenuRecipeSearchActivity.createIntent(
                            requireContext(),
                            R.id.custom_meal_menu_recipe_search,
                            recipes,
                            0,
                            false,
                            dailyMealMenu.name
                        )
                    }
                )
            }

            // メッセージ表示
            mealMenuViewModel.snackbarMessage.observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { message ->
                    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
                }
            }

            // ローディング表示制御
            mealMenuViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
                isLoading ?: return@observe
                // A null value leaves the bar as it was.
                rvProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            }

            // Runs on every emission: it refreshes the adapter, rebinds the button to the new
            // menu, may scroll, and logs two analytics events.
            mealMenuViewModel.weeklyMealMenu.observe(viewLifecycleOwner) { weeklyMealMenu ->
                adapter.setWeeklyMealMenu(weeklyMealMenu ?: return@observe)
                with(selectButton) {
                    isEnabled = true
                    // The count is the number of daily menus, e.g. a menu with 7 daily entries
                    // puts 7 into the format string.
                    text = context.getString(
                        R.string.meal_menu_select_button_format,
                        weeklyMealMenu.dailyMealMenus.size
                    )
                    setOnClickListener { mealMenuViewModel.selectMealMenu(weeklyMealMenu) }
                }
                // 引数で指定された位置へスクロール
                if (position + 1 > 1) {
                    recyclerView.smoothScrollToPosition(position + 1)
                }
                analytics.trackWeeklyMealMenuView(
                    Screen.MEAL_MENU_THEME,
                    weeklyMealMenu.id,
                    weeklyMealMenu.isSelected,
                    weeklyMealMenu.currentDayNum,
                    weeklyMealMenu.outOfDate
                )
                analytics.trackWeeklyMealMenu(weeklyMealMenu)
            }

            mealMenuViewModel.showSelectDialog.observe(viewLifecycleOwner) {
                it?.getContentIfNotHandled()?.let { weeklyMealMenu ->
                    val dialog = MealMenuSelectDialogFragment.newInstance(weeklyMealMenu)
                    dialog.show(childFragmentManager, dialog.tag)
                    analytics.trackMealMenuSelectDialog(weeklyMealMenu.id)
                }
            }
        }
        // Called after all observers are registered, so emissions from this fetch are delivered to
        // them.
        mealMenuViewModel.fetchWeeklyMealMenu(menuId)
    }

    /**
     * If parsing fails, null is passed into the title format; otherwise the date is rendered with
     * the month, day and weekday pattern.
     */
    private fun formatDate(date: String): String {
        val formattedDate = DateUtils.parse(date)
        val formatDate = formattedDate?.run { DateUtils.format(this, "MM月dd日(E)") }
        return getString(R.string.meal_menus_theme_title, formatDate)
    }
}
