/*
 * Binds a recipe's poster and square video into a tablet row, playing the video on a player that
 * VideoPlayerManager shares under one key. bindRecipe attaches the shared player and hides the
 * poster. releasePlayer detaches it and shows the poster again, without stopping or releasing the
 * player itself.
 */
package recipe.detail2

import android.view.View
import android.widget.ImageView
import androidx.media3.ui.PlayerView
import app.player2.VideoPlayerManager
import com.bumptech.glide.Glide
import com.xwray.groupie.GroupieViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * Holder of the tablet recipe video row (layout_recipe_video): the recipe's poster, and its square
 * video on the shared main-video player.
 */
class VideoViewHolder(itemView: View) : GroupieViewHolder(itemView), KoinComponent {

    private val playerManager: VideoPlayerManager by inject()
    private val playerView: PlayerView = itemView.findViewById(R.id.player_view)!!
    private val poster: ImageView = itemView.findViewById(R.id.video_poster)!!
    private var recipe: RecipeDto? = null

    fun bindRecipe(recipe: RecipeDto, playWhenReady: Boolean) {
        Glide.with(itemView.context).load(recipe.squareVideo.posterUrl).into(poster)
        val url = recipe.squareVideo.url
        // With no video URL the poster stays shown and no player is attached.
        if (url.isEmpty()) return
        val player = playerManager.getOrCreatePlayer(KEY_RECIPE_MAIN_VIDEO)
        // A rebind of the recipe already on the player keeps its position.
        if (this.recipe != recipe || playerView.player == null) {
            // Stopping first clears whatever the shared player was playing before the new source
            // is set.
            player.stop()
            player.setMediaSource(playerManager.createHlsMediaSource(KEY_RECIPE_MAIN_VIDEO, url))
            player.prepare()
        }
        this.recipe = recipe
        player.playWhenReady = playWhenReady
        playerView.player = player
        poster.visibility = View.GONE
    }

    fun pausePlayer() {
        playerView.player?.playWhenReady = false
    }

    fun stopPlayer() {
        playerView.player?.stop()
    }

    fun releasePlayer() {
        playerView.player = null
        // Clearing the recipe forces the next bindRecipe to prepare the source again.
        recipe = null
        poster.visibility = View.VISIBLE
    }

    /** Called when the row is recycled. */
    fun releaseVideo() {
        // Pausing must come first: once releasePlayer detaches the view, pausePlayer finds no
        // player and does nothing.
        pausePlayer()
        releasePlayer()
    }

    private companion object {
        const val KEY_RECIPE_MAIN_VIDEO = "KEY_RECIPE_MAIN_VIDEO"
    }
}
