/*
 * A Groupie list row that shows the home recipes as a ViewPager carousel of videos, with a page
 * counter, a play/stop icon and a video settings control. Each bind builds a new HomeVideoHolder.
 * Its init removes the page listener that the tag holds from an earlier bind, sizes and pads the
 * pager, and registers the holder with HomeVideoPagerManager together with the player keyed
 * "KEY_HOME_VIDEO". bindRecipes then attaches the adapter and fills in the texts. The row keeps
 * the latest binding and page index in fields that updateFavorite and later binds read. Favorite
 * and shopping-list updates write directly into the RecipeDto objects the row holds.
 */
package app.home.feed

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.binding.HomeVideoBinding
import app.callback.IdFlagCallback
import app.callback.ListFlagCallback
import app.curation2.RecipeDetailListener
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.history2.VideoPrefs
import app.menu.NotificationSetting
import app.player2.VideoPlayerManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialDialogBuilder
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.max
import rx.bindToView
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import util.ScreenUtils
import es.HomeVideoPagerAdapter
import es.HomeVideoPagerManager

class HomeVideoRow(
    private val playerManager: VideoPlayerManager,
    private val homeVideoPagerManager: HomeVideoPagerManager,
    private val playerPreference: VideoPrefs,
    val recipes: List<RecipeDto>,
    fragmentManager: FragmentManager,
    private val recipeFavoriteClickListener: RecipeDetailListener
) : BindableItem<HomeVideoBinding>(), IdFlagCallback, ListFlagCallback {
    /**
     * Because the adapter is lazy, it is created once per row and reused on every rebind.
     * bindRecipes compares it by reference to tell whether the pager already shows this row.
     */
    private val pagerAdapter: HomeVideoPagerAdapter by lazy {
        HomeVideoPagerAdapter(fragmentManager, recipes, recipeFavoriteClickListener)
    }

    /**
     * This is assigned in the holder's init, so calling updateFavorite before the first bind
     * throws.
     */
    lateinit var binding: HomeVideoBinding
    /**
     * This holds a pager page index, not a recipe index. A value of 0 means "unset", so
     * bindRecipes then uses the adapter's start position instead.
     */
    var currentPosition = 0

    override fun bind(viewBinding: HomeVideoBinding, position: Int) {
        HomeVideoHolder(viewBinding).bindRecipes(recipes)
    }

    override fun initializeViewBinding(view: View): HomeVideoBinding = HomeVideoBinding.bind(view)

    override fun getLayout(): Int = R.layout.layout_home_video

    /**
     * Each id is cast to Number and compared as a Long, so both Int and Long ids match. An id that
     * is not a Number throws ClassCastException.
     */
    override fun updateInShoppingList(recipeIds: MutableList<Any?>, inShoppingList: Boolean) {
        recipes.forEach { recipe ->
            recipeIds.forEach { id ->
                if (recipe.id == (id as Number).toLong()) {
                    recipe.inShoppingList = inShoppingList
                }
            }
        }
    }

    override fun updateFavorite(recipeId: Long, favorite: Boolean) {
        recipes.forEachIndexed { index, recipe ->
            if (recipe.id == recipeId) {
                recipe.isFavorite = favorite
                val itemOnPage =
                    binding.viewPager.adapter as? HomeVideoPagerAdapter ?: return@forEachIndexed
                itemOnPage.getFragmentAt(binding.viewPager, index)
                    .apply {
                        // This bare return leaves updateFavorite itself, because both
                        // forEachIndexed and apply are inline. No later recipes are checked once
                        // it returns.
                        if (!isAdded) return
                        updateFavoriteIcon(favorite)
                    }
            }
        }
    }

    private inner class HomeVideoHolder(val binding: HomeVideoBinding) :
        RecyclerView.ViewHolder(binding.root), ViewPager.OnPageChangeListener,
        HomeVideoPagerManager.Listener {
        private val context: Context = binding.root.context

        init {
            // Drops the listener that the last bind of this view, by any row, left in the tag.
            (binding.viewPager.tag as? ViewPager.OnPageChangeListener)?.let { binding.viewPager.removeOnPageChangeListener(it) }
            this@HomeVideoRow.binding = binding
            val videoViewWidth =
                if (ScreenUtils.isTablet(context)) {
                    context.resources.getDimensionPixelSize(R.dimen.home_video_side_max_for_tab)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.home_video_side_max_for_sp)
                }
            // The height is a third of the screen height, but never less than the video width.
            // Example: a 1920px-high screen gives 640, and if the dimen is 700px the height
            // becomes 700.
            val viewPagerHeight = max(ScreenUtils.getScreenHeight(context) / 3, videoViewWidth)
            val titleMaxHeight =
                context.resources.getDimensionPixelSize(R.dimen.home_video_title_height)
            // Equal side padding centres a page of width viewPagerHeight minus the title height.
            // Example: a 1080px-wide screen, height 700 and title 100 give (1080 - 600) / 2 =
            // 240px on each side.
            val marginHorizontal =
                (ScreenUtils.screenWidth(context) - (viewPagerHeight - titleMaxHeight)) / 2

            binding.viewPager.apply {
                addOnPageChangeListener(this@HomeVideoHolder)
                // The holder is stored in the tag so the next holder bound to this view can remove
                // it as a listener. Without this, old holders would keep receiving page callbacks.
                tag = this@HomeVideoHolder
                layoutParams.height = viewPagerHeight
                setPadding(
                    marginHorizontal,
                    0,
                    marginHorizontal,
                    0
                )
            }
            homeVideoPagerManager.setListener(this)
            homeVideoPagerManager.setPlayer(playerManager.getOrCreatePlayer("KEY_HOME_VIDEO"))
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Playback is requested only once a drag or fling has settled, and only for the page
            // that is now current.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                (binding.viewPager.adapter as HomeVideoPagerAdapter)
                    .getFragmentAt(binding.viewPager, binding.viewPager.currentItem)
                    .requestPlayIfNeeded()
            }
        }

        /**
         * The page at position fades from alpha 1.0 at offset 0 to 0.4 at offset 1. Example:
         * offset 0.25 gives 0.4 + 0.6 × 0.75 = 0.85.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val pagerAdapter = binding.viewPager.adapter as HomeVideoPagerAdapter
            val currentPosition = binding.viewPager.currentItem
            pagerAdapter.getFragmentAt(
                binding.viewPager,
                position
            ).setContentAlpha(0.4f + 0.6f * (1f - positionOffset))

            // Other pages never drop below 0.4. At offset 0.25 they stay at 0.4; at 0.9 they reach
            // 0.9.
            val alpha = max(positionOffset, 0.4f)
            // When position equals the current item, the swipe is toward the next page. Otherwise
            // position is the page before, so the current page is the one being dimmed.
            if (position == currentPosition) {
                pagerAdapter.getFragmentAt(
                    binding.viewPager,
                    position + 1
                ).setContentAlpha(alpha)
                pagerAdapter.getFragmentAt(
                    binding.viewPager,
                    position - 1
                ).setContentAlpha(alpha)

            } else {
                pagerAdapter.getFragmentAt(
                    binding.viewPager,
                    currentPosition
                ).setContentAlpha(alpha)
            }
        }

        override fun onPageSelected(position: Int) {
            val pagerAdapter = binding.viewPager.adapter as HomeVideoPagerAdapter
            // The counter goes through getRecipeIndex and shows a 1-based recipe number rather
            // than the raw page index.
            binding.primaryTextView.text = (pagerAdapter.getRecipeIndex(binding.viewPager.currentItem) + 1).toString()
            pagerAdapter.getFragmentAt(
                binding.viewPager,
                position - 1
            ).onUserVisibleChanged(false)
            pagerAdapter.getFragmentAt(
                binding.viewPager,
                position + 1
            ).onUserVisibleChanged(false)
            // Both neighbours are marked not visible before the newly selected page is marked
            // visible.
            pagerAdapter.getFragmentAt(
                binding.viewPager,
                position
            ).onUserVisibleChanged(true)

            // This assigns the row's currentPosition, since the holder has none of its own, so a
            // later rebind returns to this page.
            currentPosition = position
        }

        fun bindRecipes(recipes: List<RecipeDto>) {
            val homeVideoPlaybackState = playerManager.homePlaybackState
            // The subscription is tied to itemView through bindToView. true shows the stop icon
            // and false shows the play icon.
            homeVideoPlaybackState.bindToView(itemView).subscribe {
                val iconId =
                    if (!it) R.drawable.ic_movie_play else R.drawable.ic_movie_stop
                binding.imageView.setImageResource(iconId)
            }

            // The adapter and start page are set only when this view does not already hold this
            // row's adapter. A rebind onto the same view keeps the current page.
            if (binding.viewPager.adapter != pagerAdapter) {
                binding.viewPager.adapter = pagerAdapter
                currentPosition =
                    if (currentPosition == 0) pagerAdapter.getStartPosition()
                    else currentPosition
                binding.viewPager.currentItem = currentPosition
                binding.viewPager.offscreenPageLimit = 3
            }

            binding.primaryTextView.text = (pagerAdapter.getRecipeIndex(binding.viewPager.currentItem) + 1).toString()
            binding.secondaryTextView.text = recipes.size.toString()

            binding.linearLayout.setOnClickListener(::onRecommendMoreClick)
            // This sets the icon immediately from the current value; a null value counts as not
            // playing.
            val iconId =
                if (homeVideoPlaybackState.value != true) R.drawable.ic_movie_play else R.drawable.ic_movie_stop
            binding.imageView.setImageResource(iconId)
            binding.frameLayout.setOnClickListener(::onSettingsClick)
        }

        private fun onRecommendMoreClick(view: View) {
            EventRelay.bus.post(
                FlyerViewerEvent(
                    "HOME_RECOMMEND_MORE_TODAY"
                )
            )
        }

        private fun onSettingsClick(view: View) {
            // If no setting is saved yet, the first tap opens the choice dialog. Once a setting
            // exists, taps toggle home playback.
            if (!playerPreference.hasHomeVideoSetting()) {
                showVideoSettingDialog()
            } else playerManager.toggleHomeVideo()
        }

        private fun showVideoSettingDialog() {
            // 選択をしない場合でもオフにならないようにします
            playerPreference.setHomeVideoSetting(NotificationSetting.ON)
            MaterialDialogBuilder(context)
                .setTitle(R.string.video_dialog_title)
                .setItems(R.array.home_video_setting, ::onVideoSettingSelected)
                .show()
        }

        private fun onVideoSettingSelected(di: DialogInterface, i: Int) {
            // The indexes follow the order of the home_video_setting array. Any other index leaves
            // in place the ON value that showVideoSettingDialog stored.
            when (i) {
                0 -> playerPreference.setHomeVideoSetting(NotificationSetting.ON)
                1 -> playerPreference.setHomeVideoSetting(NotificationSetting.WIFI_ONLY)
                2 -> playerPreference.setHomeVideoSetting(NotificationSetting.OFF)
            }
            // Whatever the choice, the playback state is pushed as false, so subscribers switch
            // the icon to play.
            playerManager.homePlaybackState.onNext(false)
        }

        override fun onPreviousClick() {
            val pagerAdapter = binding.viewPager.adapter as HomeVideoPagerAdapter
            // Going back steps one page directly, while going forward asks the adapter for the
            // next index.
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }

        override fun onNextClick() {
            val pagerAdapter = binding.viewPager.adapter as HomeVideoPagerAdapter
            binding.viewPager.currentItem = pagerAdapter.nextIndex(binding.viewPager.currentItem)
        }
    }
}
