package app.search.condition

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TextListBinding
import app.res.LayoutIds
import app.res.StringRes
import app.search.condition.adapter.MenuPrepareRecipeSelectAdapter
import app.ui.item.BaseBindingItem
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class SelectRecipeItem(
    private val listener: RecipeListener,
    private val recipes: List<RecipeDto>,
) : BaseBindingItem<TextListBinding>(
    SearchSelectionType.SelectRecipe.code
) {

    override fun getLayoutId() = LayoutIds.itemSelectRecipe

    override fun createViewBinding(view: View) = TextListBinding.bind(view)

    override fun bindItem(viewBinding: TextListBinding, position: Int) {
        val context = viewBinding.root.context ?: return

        viewBinding.footerText.text = context.getString(StringRes.messageFormat, 5)

        viewBinding.itemList.run {
            // Each bind builds a new adapter, so nothing from an earlier bind is kept.
            adapter = MenuPrepareRecipeSelectAdapter(
                onAddButtonClicked = listener::onClickAddRecipe,
                onDeleteButtonClicked = listener::onClickDeleteRecipe,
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
