/*
 * Shows a recipe's poster in a full-width list row and, on a tap, plays its HLS video through a
 * player that VideoPlayerManager supplies under a fixed key. A tap first posts
 * SIMPLE_STEP_PLAYER_UNSET on the Otto bus, so every subscribed item, this one included, detaches
 * its player before the new one is attached. releasePlayer stops the player, removes this item's
 * listeners and restores the poster. The manager can call it through the hook registered in
 * attachPlayer, and unbind calls it too.
 */
package app.recipe.detail

import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.binding3.VideoPlayerBinding
import app.curation2.PlayerEventListener
import app.event.EventRelay
import app.event.FlyerViewerEvent
import app.logging.AnalyticsTracker
import app.player2.VideoPlayerManager
import app.res.R
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * Registers on the event bus while bound and holds a player only between a play click and
 * releasePlayer.
 */
class RecipeDetailVideoItem(private val recipe: RecipeDto) : BindableItem<VideoPlayerBinding>(), KoinComponent {

  override fun getLayout(): Int = R.layout.video_player

  /**
   * Captured in createViewHolder so that releasePlayer and setPlayWhenReady can reach the views
   * outside bind. It stays null until a view holder exists.
   */
  private var binding: VideoPlayerBinding? = null
  private val playerManager = PlayerEventListener()
  private val playerViewModel: VideoPlayerManager by inject()
  private val analytics: AnalyticsTracker by inject()
  private var registered = false

  override fun createViewHolder(itemView: View): GroupieViewHolder<VideoPlayerBinding> {
    val holder = super.createViewHolder(itemView)
    binding = holder.binding
    // Hides the poster once the listener reports playback; the callback's arguments are ignored.
    playerManager.setPlaybackCallback { _, _ ->
      holder.binding.primaryImage.visibility = View.GONE
    }
    return holder
  }

  override fun bind(
    viewBinding: VideoPlayerBinding,
    position: Int
  ) {
    Glide.with(viewBinding.root.context)
      .load(recipe.squareVideo.posterUrl)
      .into(viewBinding.primaryImage)
    viewBinding.topFrame.setOnClickListener { view ->
      onPlayClick(this, viewBinding, view)
    }
    viewBinding.primaryImage.visibility = View.VISIBLE
    // Blocked free users get the bottom frame instead of the tappable top frame, so they have
    // nothing to tap to start playback.
    viewBinding.topFrame.visibility = if (recipe.isBlockedFreeUser) View.GONE else View.VISIBLE
    viewBinding.bottomFrame.visibility = if (recipe.isBlockedFreeUser) View.VISIBLE else View.GONE
    viewBinding.secondaryImage.visibility = if (recipe.isPublicRecipe) View.GONE else View.VISIBLE
    // The flag stops repeated binds from registering this item on the bus twice; unbind clears it.
    if (!registered) EventRelay.bus.register(this)
    registered = true
  }

  override fun initializeViewBinding(view: View): VideoPlayerBinding = VideoPlayerBinding.bind(view)

  override fun unbind(viewHolder: GroupieViewHolder<VideoPlayerBinding>) {
    // The player is detached while the binding is still reachable, before the item leaves the bus.
    releasePlayer()
    if (registered) EventRelay.bus.unregister(this)
    registered = false
    super.unbind(viewHolder)
  }

  /**
   * Does nothing when no view holder was created or no player is attached.
   */
  fun setPlayWhenReady(isReady: Boolean) {
    (binding?.playerView?.player as ExoPlayer?)?.playWhenReady = isReady
  }

  private fun attachPlayer(view: PlayerView) {
    // Registers a release hook under the same key used for the media source and the player, so the
    // manager can make this item drop its player.
    playerViewModel.putTransferListener("KEY_RECIPE_MAIN_VIDEO", object : VideoPlayerManager.Releasable {
      override fun release() {
        releasePlayer()
      }
    })
    val source = playerViewModel.createHlsMediaSource("KEY_RECIPE_MAIN_VIDEO", recipe.squareVideo.url)
    val player = playerViewModel.getOrCreatePlayer("KEY_RECIPE_MAIN_VIDEO")
    player.apply {
      setMediaSource(source)
      prepare()
      playWhenReady = true
      addListener(playerManager)
      addAnalyticsListener(playerManager)
    }
    view.player = player
  }

  fun releasePlayer() {
    binding?.playerView?.let { view ->
      if (view.player == null) return
      val player = binding?.playerView?.player as ExoPlayer
      // The player is paused and stripped of this item's listeners, but it is not released here.
      player.playWhenReady = false
      player.removeListener(playerManager)
      player.removeAnalyticsListener(playerManager)
      binding?.playerView?.player = null
      // Restores the poster and the tap frame, returning the row to its state before playback.
      binding?.primaryImage?.visibility = View.VISIBLE
      binding?.topFrame?.visibility = View.VISIBLE
    }
  }

  // Another item started playback, so this one lets go of its player.
  @com.squareup.otto.Subscribe
  fun subscribe(event: FlyerViewerEvent) {
    when (event.type) {
      "SIMPLE_STEP_PLAYER_UNSET" -> {
        releasePlayer()
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as RecipeDetailVideoItem

    // Equality depends only on the recipe.
    if (recipe != other.recipe) return false

    return true
  }

  override fun hashCode(): Int {
    var result = recipe.hashCode()
    result = 31 * result + recipe.hashCode()
    return result
  }

  /**
   * Spans every column when the list uses a grid.
   */
  override fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

  /**
   * Non-recyclable, so the view holder and its captured binding are never reused for another
   * position.
   */
  override fun isRecyclable(): Boolean = false

  companion object {
    private fun onPlayClick(item: RecipeDetailVideoItem, binding: VideoPlayerBinding, view: View) {
      // Posted before attachPlayer so that any item holding a player, this one included, lets go
      // of it first.
      EventRelay.bus.post(FlyerViewerEvent("SIMPLE_STEP_PLAYER_UNSET"))
      item.attachPlayer(binding.playerView)
      // The tap frame is hidden so it does not cover the player during playback.
      binding.topFrame.visibility = View.GONE
    }
  }
}
