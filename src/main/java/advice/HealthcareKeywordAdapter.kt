/*
 * Renders one keyword row in a binding-based list. The keyword is the title, and the underlined
 * subtitle reports that keyword to the listener when tapped. Each description string becomes one
 * chip. KeywordItem holds a single row's data, and KeywordList wraps an optional list of such
 * rows.
 */
package advice

import android.graphics.Paint
import android.view.View
import app.adapter.BaseBindingItem
import app.binding6.ChipGroupBinding2
import app.resources.IdResources
import com.google.android.material.chip.Chip

class HealthcareKeywordAdapter(
        private val data: KeywordItem,
        private val listener: RecommendEventListener,
): BaseBindingItem<ChipGroupBinding2>() {

    override fun getLayoutRes(): Int = IdResources.keyword_chip_group

    override fun createBinding(view: View): ChipGroupBinding2 = ChipGroupBinding2.bind(view)


    override fun bind(viewBinding: ChipGroupBinding2, position: Int) {
        val context = viewBinding.root.context
        viewBinding.title.text = data.keyword
        // Underline is added to the existing paint flags.
        viewBinding.subtitle.paintFlags = viewBinding.subtitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        viewBinding.subtitle.setOnClickListener(::onKeywordClick)
        // Views are recycled and rebound, so old chips are cleared first; without this, chips
        // would pile up on every bind. An empty description leaves the group empty.
        viewBinding.chips.removeAllViews()
        data.description.forEach { keyword ->
            val chip = View.inflate(context, IdResources.keyword_chip, null) as Chip
            chip.text = keyword
            viewBinding.chips.addView(chip)
        }
    }

    private fun onKeywordClick(v: View) {
        listener.onRecommendClicked(data.keyword)
    }

    class KeywordItem(
            val keyword: String,
            val description: List<String>,
    )

    class KeywordList(
            val items: List<KeywordItem>?,
    )
}
