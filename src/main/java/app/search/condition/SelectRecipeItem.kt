/*
 * A Groupie item that shows the selected recipes as a horizontal list with a formatted footer. The
 * adapter's add and delete clicks are forwarded to the listener. Because it is a data class,
 * equality compares the listener and the recipe list.
 */
package app.search.condition

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TextListBinding
import app.res.LayoutIds
import app.res.StringRes
import app.search.condition.adapter.MenuPrepareRecipeSelectAdapter
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class SelectRecipeItem(
    private val listener: RecipeListener,
    private val recipes: List<RecipeDto>,
) : BindableItem<TextListBinding>(
    SearchSelectionType.SelectRecipe.code
) {

    override fun getLayout() = LayoutIds.itemSelectRecipe

    override fun initializeViewBinding(view: View) = TextListBinding.bind(view)

    override fun bind(viewBinding: TextListBinding, position: Int) {
        // Binding is skipped if the root view has no context.
        val context = viewBinding.root.context ?: return

        viewBinding.footerText.text = context.getString(StringRes.messageFormat, 5)

        viewBinding.itemList.run {
            // A fresh adapter and layout manager are set on each bind, and the recipes are passed
            // only after the adapter is attached.
            adapter = MenuPrepareRecipeSelectAdapter(
                onAddButtonClicked = listener::onRecipeAreaClicked,
                onDeleteButtonClicked = listener::onRecipeDeleted,
            )
            layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            (viewBinding.itemList.adapter as MenuPrepareRecipeSelectAdapter).setRecipes(recipes)
        }
    }
}
