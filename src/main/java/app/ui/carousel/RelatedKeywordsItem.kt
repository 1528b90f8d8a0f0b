/*
 * Renders a list of keywords as chips inside a ChipGroup. A click on any chip reports that chip's
 * keyword and index to an optional callback.
 */
package app.ui.carousel

import android.view.View
import app.binding.RelatedKeywordsBinding
import app.util.setSafeOnClickListener
import com.google.android.material.chip.Chip
import tv.every.delishkitchen.R

class RelatedKeywordsItem(
    private val relatedKeywords: List<String>,
    private val onKeywordClick: ((String, Int) -> Unit)?,
) : com.xwray.groupie.viewbinding.BindableItem<RelatedKeywordsBinding>() {
    // Layout resource of this item
    override fun getLayout(): Int = R.layout.item_related_keywords

    override fun bind(viewBinding: RelatedKeywordsBinding, position: Int) {
        val chipGroup = viewBinding.chipGroup
        // Recycled views keep the chips from an earlier bind; without clearing them, chips would
        // pile up on every rebind.
        chipGroup.removeAllViews()
        relatedKeywords.forEachIndexed { index, keyword ->
            val chip = View.inflate(chipGroup.context, R.layout.layout_related_keyword, null) as Chip
            chip.text = keyword

            chip.setSafeOnClickListener {
                // index is the keyword's position in relatedKeywords; when the callback is null,
                // clicks do nothing.
                onKeywordClick?.invoke(keyword, index)
            }

            chipGroup.addView(chip)
        }
    }

    // Creates the binding for the inflated view
    override fun initializeViewBinding(view: View): RelatedKeywordsBinding = RelatedKeywordsBinding.bind(view)
}
