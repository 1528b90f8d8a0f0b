/*
 * Shows one recipe thumbnail in a horizontally sized card and tracks whether it was seen. The
 * factory sizes the card from the screen width, with different column counts for tablets and
 * phones. bind loads the poster and publisher icon with Coil and toggles the PR, padlock, ribbon
 * and icon views. A scroll listener logs a single viewed event for recommendation feeds, while a
 * remote-config flag turns on pre-draw visibility checks that record when the card became more
 * than half visible and clear that time on focus loss. bind resets the per-binding impression
 * state, so a recycled holder starts fresh for its new recipe.
 */
package app.recipe.item

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.RecipeListType
import app.util.ImageUrlResizer
import app.util.ImageUrlResizer.ImageSize
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import util.ScreenUtils
import ui.ViewUtils
import java.util.ArrayList
import java.util.Date
import tv.every.delishkitchen.MainApplication
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

class RecipeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        /**
         * Sets a fixed pixel size before the holder is built. On phones, with a 1080 px screen, 48
         * px of side margin plus 8dp, and 4dp equal to 8 px, the width is 1032 / 3 - 16 = 328 and
         * the height is 328 * 3 / 2 = 492.
         */
        fun create(parent: ViewGroup, viewType: Int): RecipeItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val layout = layoutInflater.inflate(R.layout.layout_recipe_item, parent, false)
            layout.let { itemView ->
                val context = parent.context
                val layoutParams = itemView.layoutParams
                if (ScreenUtils.isTablet(context)) {
                    // Tablets fit three and a half columns, which leaves part of the next card
                    // visible; the height follows from the fixed 0.5587 ratio.
                    val columnSize = 3.5
                    val width =
                        (ScreenUtils.screenWidth(context) - (context.resources.getDimension(R.dimen.spacing_16dp) + context.resources.getDimension(R.dimen.spacing_8dp))) / columnSize - context.resources.getDimension(R.dimen.spacing_8dp)
                    layoutParams.width = width.toInt()
                    layoutParams.height = (width * 0.5587).toInt()
                } else {
                    val columnSize = 3f
                    val spanSize = 2
                    val width =
                        (ScreenUtils.screenWidth(context) - (context.resources.getDimension(R.dimen.spacing_home_side_margin) + context.resources.getDimension(R.dimen.spacing_8dp))) / columnSize - context.resources.getDimension(R.dimen.spacing_4dp) * spanSize
                    layoutParams.width = width.toInt()
                    layoutParams.height =
                        (width * columnSize / spanSize).toInt()
                }

                itemView.layoutParams = layoutParams
            }
            return RecipeItemViewHolder(layout)
        }
    }

    private val recipeImage = itemView.requireViewById<ImageView>(R.id.recipe_image)
    private val prLayout = itemView.requireViewById<LinearLayout>(R.id.recipe_pr)
    private val recipeTitle = itemView.requireViewById<TextView>(R.id.recipe_title)
    private val publisherIcon = itemView.requireViewById<ImageView>(R.id.publisher_icon)
    private val premiumRibbon = itemView.requireViewById<ImageView>(R.id.premium_ribbon)
    private val padlockIcon = itemView.requireViewById<FrameLayout>(R.id.padlock_icon)

    private var recipe: RecipeDto? = null
    /**
     * Adapter position from the last bind, sent with the recommendation impression log.
     */
    private var position = 0

    // インプレッション計測用
    private var visibleSince: Date? = null
    private var homeFeedType: RecipeListType? = null
    /**
     * Refilled by each bind and run on every pre-draw; it stays empty when impression measurement
     * is off for this bind.
     */
    private val impressionChecks = ArrayList<(() -> Unit)>()
    /**
     * Set once the recommendation event has been logged and never cleared in this class, so each
     * holder logs that event at most once.
     */
    private var impressionSent = false
    private var impressionPending = false

    private val scrollListener: ViewTreeObserver.OnScrollChangedListener =
        ViewTreeObserver.OnScrollChangedListener {
            // 一度だけの計測
            if (!impressionSent) {
                // Logging needs both on-screen visibility and the RECOMMENDATION feed type; other
                // feeds never set impressionSent.
                if (ViewUtils.isVisibleOnScreen(itemView) && homeFeedType == RecipeListType.RECOMMENDATION) {
                    recipe?.let { recipe ->
                        (itemView.context.applicationContext as MainApplication).logger
                            .trackViewedRecentRecommendRecipeThumbnail(recipe.id, position)
                    }
                    impressionSent = true
                }
            }
        }

    // インプレッション計測
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        impressionChecks.forEach { it() }
        // Returning true lets the draw go on; the listener only observes.
        true
    }

    /**
     * Losing window focus ends any visibility period in progress, so the time before focus loss
     * does not count toward a later impression.
     */
    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean ->
        if (!hasFocus && visibleSince != null) {
            impressionPending = false
            visibleSince = null
        }
    }

    init {
        val observer = itemView.viewTreeObserver
        // The flag is read once, at construction; holders built while it is off never register the
        // pre-draw and focus listeners.
        if (FirebaseRemoteConfig.getInstance().getBoolean("measure_imp_enabled")) {
            // The measurement listeners are attached only while the item is in a window.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    v.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    v.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
                }
            })
        }

        // Added whatever the flag says and kept until removeScrollListener is called.
        observer.addOnScrollChangedListener(scrollListener)
    }

    private fun isItemVisible(): Boolean {
        // 親があるかのチェック
        itemView.parent ?: return false

        // 要素が見えるかのチェック
        val localRect = Rect()
        if (itemView.getLocalVisibleRect(localRect)) {
            // 判定基準面積
            val area = (itemView.width * itemView.height)
            // 見えている領域
            val visibleSize = localRect.width() * localRect.height()
            // Example: a 200 by 100 view with 200 by 60 showing gives 12000 > 10000, so it counts
            // as visible; a view with zero area never counts.
            if (area > 0 && visibleSize > area * 0.5) {
                return true
            }
        }
        return false
    }

    /**
     * バインド
     */
    fun bind(data: RecipeDto, position: Int, homeFeedType: RecipeListType, impView: Boolean = false) {
        // Resetting visibleSince and impressionPending here keeps a recycled holder from carrying
        // the previous recipe's visibility period over.
        this.recipe = data
        this.position = position
        this.impressionPending = false
        this.visibleSince = null
        this.homeFeedType = homeFeedType
        ImageUrlResizer.DEFAULT.resizeUrl(data.squareVideo.posterUrl, ImageSize.SMALL).let {
            Coil.imageLoader(recipeImage.context).enqueue(
                ImageRequest.Builder(recipeImage.context)
                    .data(it)
                    .target(recipeImage)
                    .crossfade(true)
                    .placeholder(R.drawable.placeholder)
                    .build()
            )
        }
        prLayout.visibility = if (data.isPr) View.VISIBLE else View.GONE
        recipeTitle.text = data.title
        data.advertiser?.url.let {
            Coil.imageLoader(publisherIcon.context).enqueue(
                ImageRequest.Builder(publisherIcon.context)
                    .data(it)
                    .target(publisherIcon)
                    .crossfade(false)
                    .transformations(CircleCropTransformation())
                    .placeholder(R.drawable.placeholder)
                    .build()
            )
        }
        // プレミアム動画省略の表示はパブリック動画の場合で表示を切り替え
        padlockIcon.visibility = if (data.isBlockedFreeUser) View.VISIBLE else View.GONE
        // Public recipes hide both the ribbon and the publisher icon; every other recipe shows
        // both.
        premiumRibbon.visibility = if (data.isPublicRecipe) View.GONE else View.VISIBLE
        publisherIcon.visibility = if (data.isPublicRecipe) View.GONE else View.VISIBLE

        // レシピインプレッションの計測
        // Cleared first so a recycled holder runs only the check for its current recipe.
        impressionChecks.clear()
        // Both impView and the remote flag must be true; otherwise the list stays empty and
        // pre-draw passes do nothing.
        if (impView && FirebaseRemoteConfig.getInstance().getBoolean("measure_imp_enabled")) {
            impressionChecks.add(object : () -> Unit {
                override fun invoke() {
                    if (isItemVisible()) {
                        // Records only the first moment of visibility, so later pre-draws do not
                        // move the start time forward.
                        if (visibleSince == null) {
                            visibleSince = Date()
                        }
                    } else {
                        if (visibleSince != null) {
                            impressionPending = false
                            visibleSince = null
                        }
                    }
                }
            })
        }
    }

    fun hidePublisherIcon() {
        publisherIcon.visibility = View.GONE
    }

    /**
     * Set from outside; bind, focus loss and dropping below half visibility all reset it to false.
     */
    fun setImpressionPending(pending: Boolean) {
        this.impressionPending = pending
    }

    fun removeScrollListener() {
        // Reads the view tree observer at call time to remove the listener added at construction.
        itemView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }
}
