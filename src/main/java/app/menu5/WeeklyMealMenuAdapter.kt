/*
 * Binds paged weekly meal menus to rows, and each row holds a horizontal inner list of that week's
 * daily menus. PagedListAdapter takes items from the paged list and diffs them with
 * WeeklyMealMenuDiffCallback. On each bind the row gets a new inner adapter (which is handed
 * eventListener), a snap helper and page dots linked to that list, a title with the day count, and
 * a rebuilt set of tag chips.
 */
package app.menu5

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.mealmenu.ui.MealMenuEventListener
import app.mealmenu.ui.MealMenuItemViewHolder
import app.res.ColorIds
import app.res.ErrorMessage
import app.res.LayoutIds
import com.google.android.material.chip.Chip
import androidx.paging.PagedListAdapter
import tv.every.delishkitchen.core.model.menu.WeeklyMealMenuDto
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType

class WeeklyMealMenuAdapter(private val eventListener: MealMenuEventListener) :
    PagedListAdapter<WeeklyMealMenuDto, RecyclerView.ViewHolder>(WeeklyMealMenuDiffCallback.INSTANCE) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MealMenuItemViewHolder.factory.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null while the item at this position isn't loaded yet. Binding is
        // then skipped, and the row keeps whatever it showed before.
        val item = getItem(position) ?: return
        val context = holder.itemView.context

        if (holder is MealMenuItemViewHolder) {
            holder.binding.run {
                itemList.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // The fully qualified name is needed because this class has the same simple
                    // name as the inner-list adapter in app.mealmenu.ui. A new adapter per bind
                    // ties the inner list to this week's item, and FromType.MEAL_MENU_TAGS is
                    // passed as the source.
                    adapter = app.mealmenu.ui.WeeklyMealMenuAdapter(item, eventListener, FromType.MEAL_MENU_TAGS)
                    isFocusable = false
                }
                // The dots follow itemList, which must already have its adapter set above.
                indicatorDots.setRecyclerView(itemList)
                // The holder is bound again for other positions, so the fling listener from the
                // last bind is cleared before attachToRecyclerView runs again.
                itemList.onFlingListener = null
                PagerSnapHelper().attachToRecyclerView(itemList)
                // The title is the number of daily menus: a week with 7 daily menus shows "7".
                titleText.text = "${item.dailyMealMenus.size}"
                subtitleText.text = item.description
                chipGroup.apply {
                    // A recycled holder still carries the chips of its previous item, so they are
                    // cleared before this item's chips are added.
                    removeAllViews()
                    for (tag in item.mealMenuTags) {
                        val chip = View.inflate(context, LayoutIds.chip, null) as Chip
                        chip.text = tag.name
                        addView(chip)
                    }
                    // The new-arrival chip goes after all tag chips and gets its own background
                    // and text color.
                    if (item.newArrival) {
                        val chip = View.inflate(context, LayoutIds.chip, null) as Chip
                        chip.text = context.resources.getString(ErrorMessage.NewArrivalLabel)
                        chip.setChipBackgroundColorResource(ColorIds.ThemeKRed)
                        chip.setTextColor(ContextCompat.getColor(context, ColorIds.NewArrivalChipText))
                        addView(chip)
                    }
                }
            }
        }
    }
}
