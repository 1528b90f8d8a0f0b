/*
 * Reserves space around header and card rows and paints under them: a filled band above each
 * related-recipe header and a dashed line below each tablet step row except the last one in its
 * list. getItemOffsets only sets spacing, and onDraw reads the same view types to decide what to
 * draw. Step rows are checked against their Groupie item, so onDraw expects the RecyclerView
 * adapter to be a GroupAdapter. The paints and the path are built once and reused on every draw
 * pass.
 */
package app.recipe.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.tablet.HorizontalStepItem
import app.recipe.tablet.VerticalStepItem
import com.xwray.groupie.GroupAdapter
import tv.every.delishkitchen.R

class RecipeDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Dimensions are resolved to whole pixels once at construction and shared by the offset and
     * drawing code.
     */
    private val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
    private val borderWidth = context.resources.getDimensionPixelSize(R.dimen.border_s)
    private val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_4dp)
    private val headerSpacing = context.resources.getDimensionPixelSize(R.dimen.spacing_8dp)

    private val fillPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background_secondary)
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Stroke paint whose dash and gap lengths come from two dimension resources, starting at phase
     * 0.
     */
    private val dashPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.border_primary)
        style = Paint.Style.STROKE
        strokeWidth = borderWidth.toFloat()
        pathEffect = DashPathEffect(
            floatArrayOf(
                context.resources.getDimensionPixelSize(R.dimen.recipe_path).toFloat(),
                context.resources.getDimensionPixelSize(R.dimen.recipe_path_interval).toFloat()
            ),
            0f
        )
        isAntiAlias = true
    }
    /**
     * One path is reused for every separator, so onDraw allocates nothing per row.
     */
    private val dashPath = Path()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val viewType = layoutManager?.getItemViewType(view)

        // If headerSpacing were 8 px and horizontalMargin 16 px, a header would get 24 px above
        // and 16 px below. Cards get itemSpacing on all four sides. Other view types get no
        // offsets here.
        when (viewType) {
            R.layout.item_recipe_relation_recipe_header ->
                outRect.set(0, headerSpacing + horizontalMargin, 0, horizontalMargin)

            R.layout.item_recipe_card ->
                outRect.set(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the layout manager is not a LinearLayoutManager, viewType stays null and nothing is
        // drawn.
        val lm = parent.layoutManager as? LinearLayoutManager

        parent.children.forEach { view ->
            val viewType = lm?.getItemViewType(view)

            if (viewType == R.layout.layout_recipe_step_tablet_horizontal || viewType == R.layout.layout_recipe_step_tablet_verical) {
                val adapter = parent.adapter as GroupAdapter<*>
                // Falls back to adapter position 0 when the layout manager is missing.
                val step = adapter.getItem(lm?.getPosition(view) ?: 0)
                // A step is last when its zero-based position plus one equals the size of its step
                // list. For example, position 2 of 3 steps draws no line. Items of any other class
                // are skipped.
                val isLast = when (step) {
                    is HorizontalStepItem -> step.position + 1 == step.steps.size
                    is VerticalStepItem -> step.position + 1 == step.steps.size
                    else -> return@forEach
                }

                // Dashed separator below every step except the last one
                if (!isLast) {
                    // Clears the previous row's segment so that separators do not pile up into one
                    // growing path.
                    dashPath.reset()
                    dashPath.moveTo(
                        horizontalMargin.toFloat(),
                        view.bottom.toFloat() + horizontalMargin
                    )
                    dashPath.lineTo(
                        parent.width.toFloat() - horizontalMargin,
                        view.bottom.toFloat() + horizontalMargin
                    )
                    c.drawPath(dashPath, dashPaint)
                }
            } else if (viewType == R.layout.item_recipe_relation_recipe_header) {
                // Fills only the headerSpacing strip directly above the header, widened by
                // horizontalMargin on each side. The remaining horizontalMargin of the top offset
                // is left unpainted.
                c.drawRect(
                    Rect(
                        -horizontalMargin,
                        view.top - headerSpacing,
                        parent.width + horizontalMargin,
                        view.top
                    ),
                    fillPaint
                )
            }
        }
    }
}
