/*
 * Exercises VideoPlayerManager, which hands out players by string key; each test uses the keys for
 * the recipe video and the inline video. The manager is built lazily, so each test's first use
 * creates it, and tearDown releases all its players. The URL test fetches a recipe from the local
 * Backend and runs the player until it reports an error. The other two tests read volume and speed
 * right after each manager call.
 */
package app.player2

import android.app.Application
import android.os.Looper
import java.time.Duration
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.api.RecipeApi
import app.history2.VideoPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The recipe video plays through the app's media3 player manager. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class VideoPlayerManagerTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val manager by lazy { VideoPlayerManager(app, VideoPrefs(app), "DelishPlayer", "1.0.0") }

    @After
    fun tearDown() {
        manager.releaseAllPlayers()
    }

    @Test
    fun theRecipeVideoIsLoadedFromItsUrl() {
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(RecipeApi::class.java)
        // The recipe's square video URL is what the player must end up requesting.
        val url = runBlocking { api.getRecipeById(1001, true).data.recipe.squareVideo.url }

        val player = manager.getOrCreatePlayer("KEY_RECIPE_VIDEO")
        player.setMediaSource(manager.createHlsMediaSource("KEY_RECIPE_VIDEO", url))
        player.prepare()
        player.play()
        // media3 retries a refused playlist a few times, seconds apart, before it reports the error.
        for (i in 0 until 200) {
            // Each pass moves the main looper's clock 250 ms ahead, so 200 passes cover up to 50
            // seconds of player time for those retries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            if (player.playerError != null) break
            Thread.sleep(50)
        }
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The stand-in backend serves no video: the player asked for the URL and got its 404.
        val refused = player.playerError!!.cause as HttpDataSource.InvalidResponseCodeException
        assertEquals(url, refused.dataSpec.uri.toString())
        assertEquals(404, refused.responseCode)
    }

    @Test
    fun inlineVideoStartsMutedAndTheStoredSettingMutesNewPlayers() {
        assertEquals(1f, manager.getOrCreatePlayer("KEY_RECIPE_VIDEO").volume)
        assertEquals(0f, manager.getOrCreatePlayer("KEY_RECIPE_INLINE_VIDEO").volume)
        manager.setVolumeMuted(true)
        // After muting, the recipe key reads 0 as well. A fresh VideoPrefs sees the stored flag,
        // so the setting lives in VideoPrefs and not only in the manager.
        assertEquals(0f, manager.getOrCreatePlayer("KEY_RECIPE_VIDEO").volume)
        assertTrue(VideoPrefs(app).isMuted)
        manager.toggleVolume()
        // toggleVolume flips the stored mute back, so even the inline key, muted at start, reads
        // full volume.
        assertEquals(1f, manager.getOrCreatePlayer("KEY_RECIPE_INLINE_VIDEO").volume)
    }

    @Test
    fun speedCyclesThroughItsStepsOnThePlayer() {
        val player: ExoPlayer = manager.getOrCreatePlayer("KEY_RECIPE_VIDEO")
        // Four steps from the start speed visit 1.3, 1.5 and 0.8 and come back to 1.0, so the
        // cycle has four entries.
        val speeds = (1..4).map {
            manager.updatePlaybackSpeed("KEY_RECIPE_VIDEO")
            player.playbackParameters.speed
        }
        assertEquals(listOf(1.3f, 1.5f, 0.8f, 1.0f), speeds)
        manager.releasePlayer("KEY_RECIPE_VIDEO")
        assertNotNull(manager.getOrCreatePlayer("KEY_RECIPE_VIDEO"))
        // After releasePlayer the key maps to a new player, not the one captured before.
        assertTrue(player !== manager.getOrCreatePlayer("KEY_RECIPE_VIDEO"))
    }
}
