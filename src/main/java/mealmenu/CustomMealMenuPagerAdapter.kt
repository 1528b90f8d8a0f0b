package mealmenu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.mealmenu.ui.MealMenusFragmentArgs
import app.menu3.CustomMealMenuArgs
import tv.every.delishkitchen.feature_menu.type.MealMenuType
import tv.every.delishkitchen.feature_menu.ui.create.conditions.ConditionsFragmentArgs
import tv.every.delishkitchen.feature_menu.ui.create.conditions.CustomMealMenuConditionsFragment
import tv.every.delishkitchen.feature_menu.ui.premium.menus.MealMenusFragment

/**
 * The menu-creation pager: one page per MealMenuType, in the enum's order (the container reads the
 * position as an index into MealMenuType.values()). Both pages start from the date the container was given.
 */
class CustomMealMenuPagerAdapter(
    fragmentManager: FragmentManager,
    private val args: CustomMealMenuArgs
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = MealMenuType.values().size

    override fun getPageTitle(position: Int): CharSequence = MealMenuType.values()[position].label

    override fun getItem(position: Int): Fragment =
        when (MealMenuType.values()[position]) {
            MealMenuType.CUSTOM_MEAL_MENU -> CustomMealMenuConditionsFragment().apply {
                arguments = ConditionsFragmentArgs(args.dateString, args.recipe, args.title).toBundle()
            }
            MealMenuType.PREMIUM_MEAL_MENU -> MealMenusFragment().apply {
                arguments = MealMenusFragmentArgs(args.dateString).toBundle()
            }
        }
}
