/*
 * Renders a paged, mixed list of meal-menu items as rows: tag grids, weekly section headers and
 * weekly menu cards. getItemViewType maps each item's class, plus the type field for tag DTOs, to
 * a MealMenuViewType ordinal; onCreateViewHolder turns that ordinal into a holder, and
 * onBindViewHolder checks both holder and item type again before filling views. Every bind gives
 * the nested lists a fresh layout manager and child adapter that share the one event listener.
 * Unless hideTransparentView is set, a transparent overlay is placed in front, and on card and tag
 * rows it swallows touches.
 */
package app.mealmenu.ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.res.ColorIds
import app.res.LayoutIds
import app.res.StringIds
import util.ScreenUtils
import com.google.android.material.chip.Chip
import androidx.paging.PagedListAdapter
import tv.every.delishkitchen.core.model.menu.MealMenuTopDto
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuHeaderWithType
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuWithMealMenuTopType
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType
import tv.every.delishkitchen.feature_menu.ui.premium.type.MealMenuTopType

/**
 * When hideTransparentView is true, every bind returns before touching any overlay, so overlays
 * keep whatever state their layout gives them.
 */
class MealMenusAdapter(
    private val mealMenusEventListener: MealMenuEventListener,
    private val hideTransparentView: Boolean
) : PagedListAdapter<Any, RecyclerView.ViewHolder>(MealMenuTopDiffCallback.INSTANCE) {

    companion object {}

    /**
     * Ordinals serve as the integer view types in both getItemViewType and onCreateViewHolder, so
     * reordering constants stays consistent between the two.
     */
    enum class MealMenuViewType {
        MEAL_MENU_TAGS,
        WEEKLY_MEAL_MENUS_HEADER,
        WEEKLY_MEAL_MENUS
    }

    // Consumes touches on the overlay so the content beneath stays inert
    private fun onTagsTouch(v: View?, event: MotionEvent): Boolean {
        // Returning true marks every event as handled, so nothing under the overlay receives it.
        return true
    }

    /**
     * Behaves exactly like onTagsTouch; used by weekly card rows.
     */
    private fun onWeeklyTouch(v: View?, event: MotionEvent): Boolean {
        return true
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        when (viewType) {
            MealMenuViewType.WEEKLY_MEAL_MENUS.ordinal -> {
                MealMenuItemViewHolder.factory.create(parent)
            }
            MealMenuViewType.WEEKLY_MEAL_MENUS_HEADER.ordinal -> {
                MealMenuHeaderViewHolder.factory.create(parent)
            }
            else -> {
                // Only MEAL_MENU_TAGS reaches here from getItemViewType, but any unknown integer
                // also falls into the tag holder.
                MealMenuTopViewHolder.factory.create(parent)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item (a paging placeholder) leaves the holder unbound, showing whatever it last
        // held.
        val item = getItem(position) ?: return
        val context = holder.itemView.context
        when (holder) {
            is MealMenuHeaderViewHolder -> {
                // Skips binding when the item class does not match the holder, which
                // getItemViewType normally prevents.
                if (item !is WeeklyMealMenuHeaderWithType) {
                    return
                }
                val binding = holder.binding
                binding.headerText.text = item.headerText

                if (hideTransparentView) return

                binding.transparentView.apply {
                    // A recommendation header hides the overlay; any other type, such as latest
                    // weekly menus, shows it. Header overlays get no touch listener here.
                    visibility = if (item.mealMenuTopType == MealMenuTopType.MEAL_MENU_RECOMMENDATION.type)
                        View.GONE
                    else
                        View.VISIBLE
                    bringToFront()
                }
            }
            is MealMenuItemViewHolder -> {
                if (item !is WeeklyMealMenuWithMealMenuTopType) return
                // Every type other than LATEST_WEEKLY_MEAL_MENUS, including unknown ones, is
                // reported as MEAL_MENU_RECOMMENDATION.
                val from = if (item.mealMenuTopType == MealMenuTopType.LATEST_WEEKLY_MEAL_MENUS.type) {
                    FromType.LATEST_WEEKLY_MEAL_MENUS
                } else {
                    FromType.MEAL_MENU_RECOMMENDATION
                }

                val binding = holder.binding
                val weeklyMenu = item.weeklyMealMenu
                binding.itemList.apply {
                    layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                    adapter = WeeklyMealMenuAdapter(
                        weeklyMenu,
                        mealMenusEventListener,
                        from
                    )
                    isFocusable = false
                }
                binding.indicatorDots.setRecyclerView(binding.itemList)
                // PagerSnapHelper refuses to attach while a fling listener is set, so a recycled
                // holder that already had a snap helper must be cleared first.
                binding.itemList.onFlingListener = null
                PagerSnapHelper().attachToRecyclerView(binding.itemList)
                // Shows the count of daily menus, e.g. a week with 5 daily menus displays "5".
                binding.titleText.text = weeklyMenu.dailyMealMenus.size.toString()

                binding.subtitleText.text = weeklyMenu.description

                // Add tags.
                val chipGroup = binding.chipGroup
                // Holders are recycled, so old chips must go or tags would pile up across binds.
                chipGroup.removeAllViews()
                for (mealMenuTag in weeklyMenu.mealMenuTags) {
                    val chip = View.inflate(context, LayoutIds.chip, null) as Chip
                    chip.text = mealMenuTag.name
                    chipGroup.addView(chip)
                }

                // Check new arrival
                if (weeklyMenu.newArrival) {
                    val chip = View.inflate(context, LayoutIds.chip, null) as Chip
                    chip.apply {
                        text = context.resources.getString(StringIds.newArrival)
                        setChipBackgroundColorResource(ColorIds.newArrivalBackground)
                        setTextColor(ContextCompat.getColor(context, ColorIds.newArrivalText))
                    }
                    chipGroup.addView(chip)
                }

                if (hideTransparentView) return

                binding.transparentView.apply {
                    visibility = if (item.mealMenuTopType == MealMenuTopType.MEAL_MENU_RECOMMENDATION.type)
                        View.GONE
                    else
                        View.VISIBLE

                    bringToFront()
                    // With this listener the overlay consumes every touch, leaving the card's list
                    // and chips unreachable.
                    setOnTouchListener { v, event -> onWeeklyTouch(v, event) }
                }
            }
            is MealMenuTopViewHolder -> {
                if (item !is MealMenuTopDto) return

                val mealMenuList = item.mealMenuTags
                // With null tags nothing is bound, so a recycled holder keeps its previous title
                // and grid.
                if (mealMenuList != null) {
                    // Tablets get 3 columns, phones 2; e.g. 7 tags on a phone fill 4 rows.
                    val span = if (ScreenUtils.isTablet(context)) 3 else 2
                    val binding = holder.binding
                    binding.titleText.text = item.title
                    binding.itemList.apply {
                        layoutManager = GridLayoutManager(context, span)
                        adapter = MealMenuTagAdapter(mealMenuList, mealMenusEventListener)
                        isFocusable = false
                    }
                    if (hideTransparentView) return
                    binding.transparentView.apply {
                        // Unlike header and card rows, tag rows always show the overlay regardless
                        // of type.
                        visibility = View.VISIBLE
                        bringToFront()
                        setOnTouchListener { v, event -> onTagsTouch(v, event) }
                    }
                }
            }
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is MealMenuTopDto -> {
                // A tag DTO with any other type throws, as does a null placeholder or unknown
                // class via the outer else.
                when (item.type) {
                    MealMenuTopType.MEAL_MENU_TAGS.type -> MealMenuViewType.MEAL_MENU_TAGS.ordinal
                    else -> throw AssertionError()
                }
            }
            is WeeklyMealMenuWithMealMenuTopType -> {
                MealMenuViewType.WEEKLY_MEAL_MENUS.ordinal
            }
            is WeeklyMealMenuHeaderWithType -> {
                MealMenuViewType.WEEKLY_MEAL_MENUS_HEADER.ordinal
            }
            else -> throw AssertionError()
        }
}
