/*
 * Creates the landing page's terms row holder by inflating its layout and wrapping it in a
 * TextViewBinding.
 */
package app.portal2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewBinding
import tv.every.delishkitchen.R

/** Landing page row of the terms text. */
class TermsViewHolder(val binding: TextViewBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates without attaching, because RecyclerView attaches row views itself.
         */
        fun create(parent: ViewGroup): TermsViewHolder = TermsViewHolder(
            TextViewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.layout_premium_landing_page_terms, parent, false))
        )
    }
}
