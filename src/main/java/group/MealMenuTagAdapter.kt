package group

import android.view.View
import app.curation2.RecipeMenuListener
import app.favorite.databinding.FavoriteGroupBinding
import app.favorite3.LayoutIds
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto

/** A favorite group's card on the my-recipe tab; a null group is the card that adds a group. */
class MealMenuTagAdapter(
    private val listener: RecipeMenuListener,
    private val favoriteGroup: FavoriteGroupDto?
) : BindableItem<FavoriteGroupBinding>() {

    override fun getLayout(): Int = LayoutIds.favoriteGroup

    override fun bind(viewBinding: FavoriteGroupBinding, position: Int) {
        viewBinding.setFavoriteGroup(favoriteGroup)
        viewBinding.setListener(listener)
        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): FavoriteGroupBinding = FavoriteGroupBinding.bind(view)
}
