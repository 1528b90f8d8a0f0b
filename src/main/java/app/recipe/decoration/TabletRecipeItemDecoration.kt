/*
 * Sets insets around each row of the tablet recipe list by view type, and paints grey bands and a
 * dashed Q&A divider into them. All sizes and colours are read once from dimension and colour
 * resources. Content rows get spacing4 side insets plus vertical gaps. onDraw needs a
 * LinearLayoutManager and, for linked_text rows, a GroupAdapter, and it computes its positions
 * from the same fields.
 */
package app.recipe.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import app.recipe.detail.RecipeDetailQaItem
import tv.every.delishkitchen.R

class TabletRecipeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Pixel sizes come from getDimensionPixelSize, which rounds to whole pixels and keeps a
     * nonzero size at one pixel or more.
     */
    private val spacing16 = context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
    private val spacing24 = context.resources.getDimensionPixelSize(R.dimen.spacing_24dp)
    private val spacing8 = context.resources.getDimensionPixelSize(R.dimen.spacing_8dp)
    private val spacing4 = context.resources.getDimensionPixelSize(R.dimen.spacing_4dp)

    /**
     * Fill for every grey band.
     */
    private val backgroundPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background_secondary)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Border thickness in pixels; it also lifts the divider one border width off the lower edge of
     * its gap.
     */
    private val borderWidth = context.resources.getDimensionPixelSize(R.dimen.border_s)

    /**
     * Dashed stroke for the Q&A divider; the dash and gap lengths come from the recipe_path and
     * recipe_path_interval dimensions.
     */
    private val borderPaint = Paint().apply {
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
     * Height of the space under the inquiry row, which onDraw fills grey.
     */
    private val tabletBottomSpacer =
        context.resources.getDimensionPixelSize(R.dimen.recipe_tablet_bottom_spacer)

    /**
     * Shared by every divider draw and reset before each use.
     */
    private val path = Path()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // There is no else branch, so unlisted types leave outRect as RecyclerView passed it in. A
        // null layout manager gives a null type, which matches nothing.
        when (parent.layoutManager?.getItemViewType(view)) {
            R.layout.layout_recipe_header -> {
                outRect.set(
                    0,
                    spacing24,
                    0,
                    0
                )
            }
            // Content rows get spacing4 on the left and right as well as their vertical gaps.
            R.layout.item_recipe_description_overview -> {
                outRect.set(
                    spacing4,
                    spacing16,
                    spacing4,
                    0
                )
            }
            R.layout.item_recipe_description_nutrient -> {
                outRect.set(
                    spacing4,
                    spacing24,
                    spacing4,
                    spacing24
                )
            }
            R.layout.item_recipe_description_pr -> {
                outRect.set(
                    spacing4,
                    spacing24,
                    spacing4,
                    spacing24
                )
            }
            R.layout.item_recipe_description_followable_pr -> {
                outRect.set(
                    spacing4,
                    spacing24,
                    spacing4,
                    0
                )
            }
            R.layout.layout_recipe_start_kitchen_mode_item -> {
                outRect.set(
                    spacing4,
                    0,
                    spacing4,
                    spacing24
                )
            }
            // The top gap is spacing8 for the grey band plus spacing24 below it: with spacing8 =
            // 16 and spacing24 = 48, that is 64px.
            R.layout.item_recipe_description_ingredient -> {
                outRect.set(
                    spacing4,
                    spacing24 + spacing8,
                    spacing4,
                    0
                )
            }
            R.layout.item_recipe_description_qa_header -> {
                outRect.set(
                    spacing4,
                    spacing24 + spacing8,
                    spacing4,
                    0
                )
            }
            // spacing24 above and below; the bottom gap holds the optional dashed divider.
            R.layout.linked_text -> {
                outRect.set(
                    spacing4,
                    spacing24,
                    spacing4,
                    spacing24
                )
            }
            // Full-width inquiry row with spacing8 above and tabletBottomSpacer below; onDraw
            // fills both grey.
            R.layout.layout_recipe_inquiry -> {
                outRect.set(
                    0,
                    spacing8,
                    0,
                    tabletBottomSpacer
                )
            }
            // Full width, spacing8 above and nothing below.
            R.layout.item_recipe_description_attention -> {
                outRect.set(
                    0,
                    spacing8,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Draws under the children, into the gaps from getItemOffsets. The cast accepts
     * LinearLayoutManager or a subclass such as GridLayoutManager.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as LinearLayoutManager).let { layoutManager ->
            parent.children.forEach { view ->
                when (layoutManager.getItemViewType(view)) {
                    // Two bands, one spacing8 high above the row and one tabletBottomSpacer high
                    // below it, which exactly fill both offsets.
                    R.layout.layout_recipe_inquiry -> {
                        c.drawRect(
                            Rect(0, view.top - spacing8, parent.width, view.top),
                            backgroundPaint
                        )
                        c.drawRect(
                            Rect(0, view.bottom, parent.width, view.bottom + tabletBottomSpacer),
                            backgroundPaint
                        )
                    }
                    // The band fills the upper part of the top gap: with spacing8 = 16, spacing24
                    // = 48 and the top at 500, it spans 436 to 452.
                    R.layout.item_recipe_description_ingredient -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - spacing24 - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - spacing24
                            ),
                            backgroundPaint
                        )
                    }
                    // Followable PR, QA header and PR rows use the same strip, placed spacing24
                    // above the view's top.
                    R.layout.item_recipe_description_followable_pr -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - spacing24 - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - spacing24
                            ),
                            backgroundPaint
                        )
                    }
                    R.layout.linked_text -> {
                        (parent.adapter as GroupAdapter<*>).run {
                            // The adapter position maps the view to its Groupie item; only a
                            // RecipeDetailQaItem whose hasBottomDivider() is true gets a divider.
                            when (val item =
                                getItem(layoutManager.getPosition(view))) {
                                is RecipeDetailQaItem -> {
                                    if (item.hasBottomDivider()) {
                                        // Clear the shared path so segments from earlier rows are
                                        // not drawn again.
                                        path.reset()
                                        // Horizontal line inset spacing16 from both sides, one
                                        // border width above the bottom of the spacing24 gap: with
                                        // the bottom at 300, spacing24 = 48 and border 2, it lies
                                        // at y 346.
                                        path.moveTo(
                                            spacing16.toFloat(),
                                            (view.bottom + spacing24 - borderWidth).toFloat()
                                        )
                                        path.lineTo(
                                            parent.width.toFloat() - spacing16,
                                            (view.bottom + spacing24 - borderWidth).toFloat()
                                        )
                                        c.drawPath(path, borderPaint)
                                    }
                                }
                            }
                        }
                    }
                    R.layout.item_recipe_description_qa_header -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - spacing24 - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - spacing24
                            ),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_pr -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - spacing24 - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - spacing24
                            ),
                            backgroundPaint
                        )
                    }
                    // Strip spacing8 high, directly above the view.
                    R.layout.item_recipe_description_cooking_report -> {
                        c.drawRect(
                            Rect(0, view.top - spacing8, parent.width, view.top),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_attention -> {
                        c.drawRect(
                            Rect(0, view.top, parent.width, view.top - spacing8),
                            backgroundPaint
                        )
                    }
                }
            }
        }
    }
}
