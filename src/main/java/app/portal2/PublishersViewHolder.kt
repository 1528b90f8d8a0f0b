package app.portal2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecipeFeedBinding
import tv.every.delishkitchen.R

/** Landing page row of publishers: the feed's title over a horizontal list that PortalAdapter fills. */
class PublishersViewHolder(val binding: RecipeFeedBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): PublishersViewHolder = PublishersViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_premium_landing_page_publishers, parent, false)
        )
    }
}
