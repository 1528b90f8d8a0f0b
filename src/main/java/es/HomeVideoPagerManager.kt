package es

import androidx.media3.common.Player
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * Shares the home feed's video player between the home video pages: the row hands it the player,
 * the page that plays marks its recipe, and the top screen pauses and resumes it.
 */
class HomeVideoPagerManager {
    /** The home video row that shows the pages and turns them. */
    interface Listener {
        fun onPreviousClick()
        fun onNextClick()
    }

    private var listener: Listener? = null
    private var player: Player? = null

    /** The recipe whose page owns the player now. */
    var playingRecipe: RecipeDto? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPlayer(player: Player) {
        this.player = player
    }

    /** Resumes only when a page has started a recipe's video. */
    fun setPlaying(playing: Boolean) {
        player?.playWhenReady = playing && playingRecipe != null
    }
}
