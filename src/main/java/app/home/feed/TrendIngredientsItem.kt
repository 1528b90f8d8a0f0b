/*
 * Renders a header for the month's trending ingredients and one tappable chip per ingredient, with
 * each chip's icon fetched in the background. The item acts as its own CoroutineScope. Each bind
 * starts a fresh SupervisorJob, and the icon downloads run under it on the main dispatcher. Unbind
 * cancels that job, so downloads for a row that has been unbound stop. A chip tap reports the
 * ingredient name with SearchType.TREND_INGREDIENT to the listener.
 */
package app.home.feed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import app.binding.recipe.TrendIngredientsBinding
import app.menu.SearchType
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.TrendIngredientsDto
import logging.ErrorLogger
import kotlin.coroutines.CoroutineContext

class TrendIngredientsItem(
    private val trendIngredientsDto: TrendIngredientsDto,
    private val listener: IngredientListener
) : BindableItem<TrendIngredientsBinding>(), CoroutineScope {

    interface IngredientListener {
        fun onIngredientSelected(keyword: String, type: SearchType)
    }

    /**
     * This getter is read on every launch, so coroutines join whichever job the latest bind
     * created. Dispatchers.Main lets the loaded icon be set on the chip directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private lateinit var job: Job

    override fun bind(viewBinding: TrendIngredientsBinding, position: Int) {
        job = SupervisorJob()
        val ingredientList = this@TrendIngredientsItem.trendIngredientsDto.ingredients
        viewBinding.header.text = viewBinding.root.context.getString(
            R.string.ingredient_header,
            this@TrendIngredientsItem.trendIngredientsDto.month
        )
        // A recycled view still holds chips from an earlier bind. Clearing them first keeps the
        // chip count equal to the ingredient count.
        viewBinding.chipContainer.removeAllViews()
        val inflator = LayoutInflater.from(viewBinding.root.context)
        ingredientList.forEach { ingredient ->
            val name = ingredient.name
            // The chip is inflated with attachToRoot false, so its layout params come from the
            // container. It is then added at the end of this iteration.
            val chip: Chip = inflator.inflate(
                R.layout.layout_search_trend_ingredient_chip,
                viewBinding.chipContainer,
                false
            ) as Chip
            chip.text = name
            chip.setOnClickListener {
                listener.onIngredientSelected(
                    name,
                    SearchType.TREND_INGREDIENT
                )
            }

            launch {
                try {
                    val bitmap = loadIconBitmap(
                        context = viewBinding.root.context,
                        imageUrl = ingredient.imageUrl
                    )
                    chip.chipIcon = bitmap
                } catch (e: Exception) {
                    // Cancelling the job on unbind throws CancellationException in pending
                    // downloads, so only other failures are logged.
                    if (e !is CancellationException) ErrorLogger.logError(e)
                }
            }

            viewBinding.chipContainer.addView(chip)
        }
    }

    private suspend fun loadIconBitmap(context: Context, imageUrl: String): Drawable {
        // Glide's submit().get() blocks until the image is ready, so it runs on the IO dispatcher.
        // The icon is requested at 200 by 200 pixels.
        return withContext(Dispatchers.IO) {
            Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .submit(200, 200)
                .get()
        }
    }

    override fun getLayout(): Int = R.layout.layout_search_trend_ingredients

    override fun initializeViewBinding(view: View): TrendIngredientsBinding {
        return TrendIngredientsBinding.bind(view)
    }

    override fun unbind(viewHolder: GroupieViewHolder<TrendIngredientsBinding>) {
        super.unbind(viewHolder)
        job.cancel()
    }
}
