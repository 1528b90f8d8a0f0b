/*
 * Builds a Groupie adapter from three sections that are registered once at construction, in this
 * order: area setting, followed-shop flyers, then product sections. Callers fill each section
 * separately. clearAll empties the sections but keeps them attached, so the display order never
 * changes.
 */
package flyer2

import android.view.View
import android.widget.Button
import app.flyer.recommend.FlyerProductSectionItem
import app.flyer.recommend.FollowingShopsListItem
import app.flyer.recommend.FooterItem
import app.flyer.recommend.MyAreaSettingItem
import app.flyer.recommend.NotFoundItem
import tv.every.delishkitchen.core.model.flyer.ProductSectionDto
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class ZenveraTopController(
    private val listener: ZenveraTopListener,
    private val productListener: FlyerProductSectionItem.OnProductClickListener,
) : GroupAdapter<GroupieViewHolder>() {

    private val flyersGroup = Section()
    private val productsGroup = Section()
    private val myAreaGroup = Section()

    /**
     * Each call appends one item per DTO and then its own FooterItem, after anything already in
     * the section.
     */
    fun addProductSections(list: List<ProductSectionDto>) {
        list.forEach { dto ->
            productsGroup.add(FlyerProductSectionItem(dto, true, productListener))
        }
        productsGroup.add(FooterItem())
    }

    fun addFlyers(list: List<Any>) {
        // The whole list becomes a single FollowingShopsListItem; a repeated call adds another
        // item instead of replacing the first.
        flyersGroup.add(FollowingShopsListItem(list, true))
    }

    fun setMyAreaSetting(areaName: String?) {
        // Clearing first keeps at most one area item, which getMyAreaSetting reads at index 0.
        if (myAreaGroup.itemCount > 0) {
            myAreaGroup.clear()
        }
        myAreaGroup.add(MyAreaSettingItem(areaName, false, listener))
    }

    fun getMyAreaSetting(): MyAreaSettingItem? {
        // Returns null when the group holds no item. Otherwise item 0 is cast, so anything but a
        // MyAreaSettingItem there throws ClassCastException.
        return if(myAreaGroup.itemCount == 0) null else myAreaGroup.getItem(0) as MyAreaSettingItem
    }

    fun clearAll() {
        myAreaGroup.clear()
        flyersGroup.clear()
        productsGroup.clear()
    }

    fun addFooter() {
        // This adds a NotFoundItem to the product section, not a FooterItem.
        productsGroup.add(NotFoundItem(listener))
    }

    /**
     * Adding the sections to the adapter fixes the order in which they are displayed.
     */
    private fun init() {
        add(myAreaGroup)
        add(flyersGroup)
        add(productsGroup)
    }

    init {
        init()
    }
    /**
     * The area-setting and not-found items both receive this listener for their clicks.
     */
    interface ZenveraTopListener {
        fun onAreaSettingClick(button: Button, view: View, isFollow: Boolean)

        fun onFooterClick()
    }
}
