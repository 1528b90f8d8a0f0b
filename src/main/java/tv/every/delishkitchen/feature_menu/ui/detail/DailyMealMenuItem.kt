package tv.every.delishkitchen.feature_menu.ui.detail

import android.view.View
import app.binding3.TwoTextBinding
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto
import tv.every.delishkitchen.feature_menu.R

/** The daily meal menu a menu was made from: its name and advice, above the recipes. */
class DailyMealMenuItem(private val dailyMealMenu: DailyMealMenuDto) : BindableItem<TwoTextBinding>() {
    override fun getLayout(): Int = R.layout.item_custom_meal_menu_daily

    override fun initializeViewBinding(view: View): TwoTextBinding = TwoTextBinding.bind(view)

    override fun bind(viewBinding: TwoTextBinding, position: Int) {
        viewBinding.firstText.text = dailyMealMenu.name
        viewBinding.secondText.text = dailyMealMenu.advice
    }
}
