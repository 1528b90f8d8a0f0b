/*
 * Spaces recipe cards in a grid and the related-recipe header, and paints grey bands that set the
 * card block apart. getItemOffsets gives cards side and bottom spacing, adds headerGap under
 * last-row cards, and puts headerGap plus 24dp above the header. onDraw then fills those headerGap
 * strips grey. Both methods cast the layout manager to GridLayoutManager, so any other manager
 * throws ClassCastException.
 */
package app.recipe.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.round
import tv.every.delishkitchen.R
import util.ScreenUtils

class RecipeCardItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = ScreenUtils.getDensity(context)

    private val spacing24: Int = round(1 * 24 * density).toInt()

    private val spacing8: Int = round(1 * 8 * density).toInt()

    private val spacing4: Int = round(1 * 4 * density).toInt()

    /**
     * Height of the grey bands; the same dp value as spacing8 but used only for the band strips.
     */
    private val headerGap: Int = round(1 * 8 * density).toInt()

    /**
     * No style is set, so Paint's default FILL applies.
     */
    private val backgroundPaint = Paint().apply {
        color = Color.argb(255, 244, 244, 244)
        isAntiAlias = true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as GridLayoutManager
        when (layoutManager.getItemViewType(view)) {
            R.layout.item_recipe_card -> {
                // Span data for the last-row test below.
                val spanCount = layoutManager.spanCount
                val itemCount = layoutManager.itemCount
                val lp = view.layoutParams as GridLayoutManager.LayoutParams
                val spanSize = lp.spanSize
                // 最終行のセルか判定
                val isLastRow = layoutManager.spanSizeLookup.getSpanGroupIndex(lp.absoluteAdapterPosition, spanCount) ==
                    layoutManager.spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
                // Cards get spacing4 on each side and spacing8 below. Last-row cells also get
                // headerGap below, which holds the grey band. With spanCount 2, spanSize 1 and 10
                // items, positions 8 and 9 both count as last row (same span group as item 9).
                outRect.apply {
                    outRect.set(
                        spacing4,
                        0,
                        spacing4,
                        (if (isLastRow) headerGap + spacing8 else spacing8)
                    )
                }
            }
            // The top gap is headerGap for the band plus 24dp of plain space: at density 2 that is
            // 16 + 48 = 64px above and 24px below.
            R.layout.item_recipe_relation_recipe_header -> {
                outRect.set(
                    0,
                    headerGap + spacing24,
                    0,
                    round(12 * density).toInt()
                )
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // itemCount is the adapter's item count and is used to spot the final card.
        val layoutManager = parent.layoutManager as GridLayoutManager
        val itemCount = layoutManager.itemCount
        parent.children.forEach { view ->
            when (layoutManager.getItemViewType(view)) {
                R.layout.item_recipe_card -> {
                    val lp = view.layoutParams as GridLayoutManager.LayoutParams
                    // Only the very last card draws the band, even though every last-row cell
                    // reserved room for it. The band runs at full parent width from view.bottom +
                    // 8dp down through headerGap.
                    if (itemCount - 1 == lp.absoluteAdapterPosition) {
                        c.drawRect(
                            Rect(
                                0,
                                view.bottom + spacing8,
                                parent.width,
                                view.bottom + spacing8 + headerGap
                            ),
                            backgroundPaint
                        )
                    }
                }
                R.layout.item_recipe_relation_recipe_header -> {
                    // Fills the headerGap strip at the top of the header's offset and leaves the
                    // 24dp below it unpainted: with density 2 and the top at 400, it spans 336 to
                    // 352.
                    c.drawRect(
                        Rect(
                            0,
                            view.top - headerGap - spacing24,
                            parent.width,
                            view.top - spacing24
                        ),
                        backgroundPaint
                    )
                }
            }
        }
    }
}
