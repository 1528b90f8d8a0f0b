/*
 * Sets the vertical spacing around each row of the recipe description list by view type, then
 * paints light grey bands and dashed dividers into that spacing. getItemOffsets reserves the gaps
 * in dp scaled by screen density. onDraw computes its coordinates from the same sizes, so the two
 * methods must agree on each type's offsets. View types are matched against layout resource ids.
 * onDraw needs a GridLayoutManager and, for step, linked_text and ad rows, a GroupAdapter.
 */
package app.recipe.decoration

import ads.dfp.DfpAdGroupieItem
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import app.config.AdUnitInfoProvider
import kotlin.math.round
import app.recipe.detail.RecipeDetailQaItem
import app.recipe6.RecipeStepItem
import tv.every.delishkitchen.R
import util.ScreenUtils

class DescriptionItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Pixels per dp; every size below is a dp count multiplied by it, so 8dp at density 2.625 is
     * 21px.
     */
    private val density = ScreenUtils.getDensity(context)

    /**
     * 8dp in pixels: the height of each grey band and the extra top gap that several types get for
     * it.
     */
    private val spacing8: Int = round(1 * 8 * density).toInt()

    /**
     * Opaque light grey fill used for every band onDraw paints.
     */
    private val backgroundPaint = Paint().apply {
        color = Color.argb(255, 244, 244, 244)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    // region 点線のパラメータ
    private val strokeWidth = round(1 * density).toInt()

    /**
     * Dashed stroke for step and Q&A dividers: 1dp wide with 2dp dashes and 6dp gaps, so at
     * density 3 each 6px dash is followed by an 18px gap.
     */
    private val dashPaint = Paint().apply {
        color = Color.argb(255, 209, 209, 214)
        style = Paint.Style.STROKE
        setStrokeWidth(1 * density)
        pathEffect = DashPathEffect(floatArrayOf(2 * density, 6 * density), 0f)
        isAntiAlias = true
    }

    /**
     * Shared by every divider drawn in onDraw; each use starts with reset().
     */
    private val path: Path = Path()
    // endregion

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With ?. a missing layout manager gives a null type, which falls to the else branch and
        // gets zero offsets.
        when (parent.layoutManager?.getItemViewType(view)) {
            R.layout.item_recipe_description_header -> {
                outRect.set(0, round(24 * density).toInt(), 0, 0)
            }
            R.layout.item_recipe_description_overview -> {
                outRect.set(0, round(16 * density).toInt(), 0, 0)
            }
            R.layout.item_recipe_description_nutrient -> {
                outRect.set(
                    0,
                    round(24 * density).toInt(),
                    0,
                    round(24 * density).toInt()
                )
            }
            // Uses toInt() without round(), so the gap can be a pixel short: at density 1.33, 24dp
            // is 31.92, which gives 31 here but 32 where round is used.
            R.layout.item_recipe_description_pr -> {
                outRect.set(0, 0, 0, (24 * density).toInt())

            }
            // 24dp above; onDraw paints only the lowest 8dp of this gap grey and leaves the rest
            // unpainted.
            R.layout.item_attention -> {
                outRect.set(0, round(24 * density).toInt(), 0, 0)
            }
            // The top gap is the 8dp band plus 24dp of plain space under it, and onDraw paints the
            // band from top - 24dp - 8dp to top - 24dp. At density 2 that is a 64px offset, with
            // the band between 64px and 48px above the view.
            R.layout.item_recipe_description_followable_pr -> {
                outRect.set(
                    0,
                    spacing8 + round(24 * density).toInt(),
                    0,
                    0
                )
            }
            // Ingredient, step header and QA header rows split their top gap the same way.
            R.layout.item_recipe_description_ingredient -> {
                outRect.set(0, spacing8 + round(24 * density).toInt(), 0, 0)
            }
            R.layout.item_recipe_description_step_header -> {
                outRect.set(0, spacing8 + round(24 * density).toInt(), 0, 0)
            }
            // 24dp above and below; the bottom gap holds the optional dashed divider drawn for
            // RecipeStepItem rows.
            R.layout.item_recipe_description_step -> {
                outRect.set(
                    0,
                    round(24 * density).toInt(),
                    0,
                    round(24 * density).toInt()
                )
            }
            R.layout.item_recipe_description_qa_header -> {
                outRect.set(0, spacing8 + round(24 * density).toInt(), 0, 0)
            }
            // Same 24dp gaps; the bottom one holds the divider drawn for RecipeDetailQaItem rows.
            R.layout.linked_text -> {
                outRect.set(
                    0,
                    round(24 * density).toInt(),
                    0,
                    round(24 * density).toInt()
                )
            }
            // onDraw fills this whole 8dp top gap grey, so inquiry, cooking report and food
            // creator rows sit directly under a band.
            R.layout.item_recipe_description_inquiry -> {
                outRect.set(
                    0,
                    spacing8,
                    0,
                    0
                )
            }
            R.layout.item_recipe_description_cooking_report -> {
                outRect.set(
                    0,
                    spacing8,
                    0,
                    0
                )
            }
            R.layout.item_recipe_description_food_creator -> {
                outRect.set(
                    0,
                    spacing8,
                    0,
                    0
                )
            }
            R.layout.item_recipe_description_navigation -> {
                outRect.set(
                    0,
                    0,
                    0,
                    round(16 * density).toInt()
                )
            }
            R.layout.layout_recipe_start_kitchen_mode_item -> {
                outRect.set(
                    0,
                    0,
                    0,
                    (24 * density).toInt()
                )
            }
            R.layout.item_dfp_ad -> {
                // Ads are told apart by their unit, so the bound Groupie item is needed; the cast
                // expects a GroupieViewHolder.
                val viewHolder = parent.getChildViewHolder(view) as GroupieViewHolder
                // as? turns any other item into null, which runs the block: zero offsets and an
                // early return from getItemOffsets.
                val adItem = viewHolder.item as? DfpAdGroupieItem ?: run {
                    outRect.set(0, 0, 0, 0)
                    return
                }
                // The unit is compared with == to one built by a new AdUnitInfoProvider on each
                // call.
                when (adItem.ad.unit) {
                    // The bottom ad unit gets 8dp below and nothing above.
                    AdUnitInfoProvider().createBottomAdUnitInfo() -> {
                        outRect.set(
                            0,
                            0,
                            0,
                            spacing8
                        )
                    }
                    else -> {
                        // Every other unit gets 8dp above, which onDraw paints grey unless the
                        // unit name is the home banner label.
                        outRect.set(
                            0,
                            spacing8,
                            0,
                            0
                        )
                    }
                }
            }
            else -> outRect.set(0, 0, 0, 0)
        }
    }

    /**
     * Runs before the children are drawn, so bands and dividers lie under the item views, in the
     * gaps from getItemOffsets. Only attached children are visited, so rows that are off screen
     * draw nothing.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        (parent.layoutManager as GridLayoutManager).let { layoutManager ->
            parent.children.forEach { view ->
                when (layoutManager.getItemViewType(view)) {
                    // Grey 8dp strip directly above the view, in the lowest part of its 24dp top
                    // gap.
                    R.layout.item_attention -> {
                        c.drawRect(
                            Rect(0, view.top - spacing8, parent.width, view.top),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_inquiry -> {
                        c.drawRect(
                            Rect(0, view.top - spacing8, parent.width, view.top),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_cooking_report -> {
                        c.drawRect(
                            Rect(0, view.top - spacing8, parent.width, view.top),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_food_creator -> {
                        c.drawRect(
                            Rect(0, view.top - spacing8, parent.width, view.top),
                            backgroundPaint
                        )
                    }
                    // The band sits above the 24dp plain gap, matching the 8dp + 24dp offset: with
                    // density 2 and the view's top at 500, it spans 436 to 452.
                    R.layout.item_recipe_description_ingredient -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - round(24 * density).toInt() - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - round(24 * density).toInt()
                            ),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_followable_pr -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - round(24 * density).toInt() - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - round(24 * density).toInt()
                            ),
                            backgroundPaint
                        )
                    }
                    R.layout.item_recipe_description_step -> {
                        (parent.adapter as GroupAdapter<*>).run {
                            // The view's adapter position picks its Groupie item; only a
                            // RecipeStepItem whose hasBottomDivider() is true gets a divider, and
                            // other items draw nothing.
                            when (val item = getItem(layoutManager.getPosition(view))) {
                                is RecipeStepItem -> {
                                    if (item.hasBottomDivider()) {
                                        // Clear the shared path so segments from earlier rows are
                                        // not stroked again.
                                        path.reset()
                                        // Starts 16dp in from the left, strokeWidth above the
                                        // lower edge of the 24dp bottom gap: with density 2 and
                                        // the bottom at 300, y is 346.
                                        path.moveTo(
                                            round(16 * density).toInt().toFloat(),
                                            (view.bottom + round(24 * density).toInt() - strokeWidth).toFloat()
                                        )
                                        // Ends 16dp in from the right, at the lower edge of the
                                        // bottom gap (348 in the same example).
                                        path.lineTo(
                                            parent.width.toFloat() - round(16 * density).toInt(),
                                            (view.bottom + round(24 * density).toInt()).toFloat()
                                        )
                                        c.drawPath(path, dashPaint)
                                    }
                                }
                            }
                        }
                    }
                    R.layout.item_recipe_description_step_header -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - round(24 * density).toInt() - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - round(24 * density).toInt()
                            ),
                            backgroundPaint
                        )
                    }
                    R.layout.linked_text -> {
                        (parent.adapter as GroupAdapter<*>).run {
                            // The same divider as for step rows, but only for RecipeDetailQaItem
                            // items.
                            when (val item = getItem(layoutManager.getPosition(view))) {
                                is RecipeDetailQaItem -> {
                                    if (item.hasBottomDivider()) {
                                        path.reset()
                                        path.moveTo(
                                            round(16 * density).toInt().toFloat(),
                                            (view.bottom + round(24 * density).toInt() - strokeWidth).toFloat()
                                        )
                                        path.lineTo(
                                            parent.width.toFloat() - round(16 * density).toInt(),
                                            (view.bottom + round(24 * density).toInt()).toFloat()
                                        )
                                        c.drawPath(path, dashPaint)
                                    }
                                }
                            }
                        }
                    }
                    R.layout.item_recipe_description_qa_header -> {
                        c.drawRect(
                            RectF(
                                0f,
                                view.top.toFloat() - round(24 * density).toInt() - spacing8,
                                parent.width.toFloat(),
                                view.top.toFloat() - round(24 * density).toInt()
                            ),
                            backgroundPaint
                        )
                    }
                    R.layout.item_dfp_ad -> {
                        (parent.adapter as GroupAdapter<*>).run {
                            // Ad rows get the 8dp grey strip above them unless their unit name
                            // equals the home banner label.
                            when (val item = getItem(layoutManager.getPosition(view))) {
                                is DfpAdGroupieItem -> {
                                    val label = item.ad.unit.unitName
                                    // A new AdUnitInfoProvider is built for each ad view on every
                                    // draw, to read the label.
                                    if (label != AdUnitInfoProvider().getHomeBannerLabel()) {
                                        c.drawRect(
                                            Rect(0, view.top - spacing8, parent.width, view.top),
                                            backgroundPaint
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
