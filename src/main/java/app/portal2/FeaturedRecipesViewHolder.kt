package app.portal2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PortalFreeFeedBinding
import tv.every.delishkitchen.R

/** Landing page row of featured recipes: the feed's title over a horizontal list that PortalAdapter fills. */
class FeaturedRecipesViewHolder(val binding: PortalFreeFeedBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): FeaturedRecipesViewHolder = FeaturedRecipesViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_premium_landing_page_recipes, parent, false)
        )
    }
}
