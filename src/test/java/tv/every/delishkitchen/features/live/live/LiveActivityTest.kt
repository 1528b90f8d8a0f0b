/*
 * Drives LiveActivity against a local backend through the app's live view-model module and the
 * singles this file registers beside it. The setup signs in an anonymous user and starts Koin. It
 * also keeps a LiveRepository, so tests can read the backend's state directly instead of the
 * screen's. Each test builds the activity for live 2, which is on air, or live 3, which is not. It
 * then polls the main looper until an expected view, dialog or backend value appears. Several
 * tests recreate the activity through its controller and check which restored dialogs remain, and
 * that those left still hold a listener, read by reflection.
 */
package tv.every.delishkitchen.features.live.live

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.AdvertiserApi
import app.api.FavoriteApi
import app.api.LiveApi
import app.api.SigninApi
import app.api.UserApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.livechat.ViewModelModule
import app.logging.AnalyticsTracker
import app.menu.ScreenName
import app.param.ExperimentParamsHolder
import app.repository.AdvertiserRepository
import app.repository.LiveRepository
import app.repository.UserLocationRepository
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import live2.LiveInfoDialog
import live2.LiveMuteDialog
import live2.TextInputDialogFragment
import app.favorite.RecipeFavoriteSheet
import app.livechat.ChatController.ChatMessageItem
import android.view.ViewGroup
import live2.ReportCommentDialog
import org.robolectric.shadows.ShadowToast
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt
import navigation.AppRouter
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.abtest.ExperimentParams

/**
 * The live screen, its view model built by the app's live Koin module, against the backend stand-in. The IVS player's
 * package is instrumented so that its native calls are no-ops here.
 */
@RunWith(HostRunner::class)
@Config(application = LiveActivityTest.App::class, instrumentedPackages = ["com.amazonaws.ivs.player"])
class LiveActivityTest {
    /** The app's application holds the experiment parameters that the screen hands its view model. */
    class App : Application(), ExperimentParamsHolder {
        /**
         * Never assigned in these tests, so the screen always finds no experiment parameters.
         */
        override var experimentParams: ExperimentParams? = null
    }

    /**
     * Registered as a Koin single and also read by the tests, so reaction counts and favorites are
     * checked from the backend itself.
     */
    private lateinit var lives: LiveRepository

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        // Port 0 lets the backend pick a free port, whose number becomes the base URL's port.
        // Snake_case naming maps model fields to the backend's JSON keys.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The sign-in finishes before Koin starts, so the user is in the interceptor's prefs
        // before the first request of the screen.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "live-test-device", null)).data.user
        }
        lives = LiveRepository(retrofit.create(LiveApi::class.java))
        // Every call on this proxy returns null and does nothing, so the screen's navigation goes
        // nowhere.
        val router = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppRouter::class.java)) { _, _, _ -> null } as AppRouter
        startKoin {
            androidContext(app)
            // The module from ViewModelModule.getModule() is loaded together with the singles
            // below, and Koin resolves what its definitions ask for from them.
            modules(ViewModelModule.getModule(), module {
                single { prefs }
                single { lives }
                single { UserLocationRepository(retrofit.create(UserApi::class.java), prefs) }
                single { AdvertiserRepository(retrofit.create(AdvertiserApi::class.java)) }
                single { router }
                single { retrofit.create(FavoriteApi::class.java) }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /**
     * Returns the controller rather than the activity, so a test can recreate the screen as a
     * configuration change would.
     */
    private fun controller(liveId: Long) = Robolectric.buildActivity(LiveActivity::class.java,
        LiveActivity.createIntent(RuntimeEnvironment.getApplication(), liveId, ScreenName.LIVE_LIST)).setup()

    private fun open(liveId: Long): AppCompatActivity = controller(liveId).get()

    /**
     * Up to 100 rounds of running the main looper and checking done, with 50 ms sleeps between
     * them. It ends silently after about 5 seconds, leaving failure to the following assertion.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(50)
        }
    }

    private fun recipes(activity: AppCompatActivity) =
        activity.requireViewById<View>(R.id.recipeCarousel).requireViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Reads live 2's reaction count from the backend on each call, so it reflects likes the screen
     * has sent.
     */
    private fun likes() = runBlocking { lives.getLiveDetail(2).data.live.reactionCount }

    @Test
    fun aStreamingLiveShowsItsAdvertiserRecipesAndTheVolumeChoice() {
        val activity = open(2)
        // The wait ends as soon as a LiveMuteDialog is among the activity's fragments. The
        // carousel count after it has no wait of its own.
        settle { activity.supportFragmentManager.fragments.any { it is LiveMuteDialog } }
        assertEquals(2, recipes(activity).adapter!!.itemCount)
        val panel = activity.requireViewById<View>(R.id.brandDetailView)
        assertEquals("まるみ醤油", panel.requireViewById<TextView>(R.id.titleText).text.toString())
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is LiveMuteDialog })
    }

    @Test
    fun aLiveNotYetOnAirShowsItsAnnouncementInsteadOfTheVolumeChoice() {
        val activity = open(3)
        settle { activity.supportFragmentManager.fragments.any { it is LiveInfoDialog } }
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is LiveInfoDialog })
        // For live 3, which is not on air, the announcement appears and no volume dialog is added.
        assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is LiveMuteDialog })
    }

    @Test
    fun tappingTheLikeButtonSendsTheLikesOfASecondAsOne() {
        val activity = open(2)
        settle { recipes(activity).adapter != null }
        // Read before the clicks, so the expectation is relative to whatever the backend already
        // holds.
        val before = likes()
        val like = activity.requireViewById<View>(R.id.avatarImage)
        like.performClick()
        like.performClick()
        // Moves the main looper's clock two seconds ahead, so work posted with a delay runs. Per
        // the test's name, the likes of one second go out together, and the backend's count must
        // rise by 2.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        settle { likes() == before + 2 }
        assertEquals(before + 2, likes())
    }

    /**
     * The reified T lets the is-check test the real type at runtime. The safe cast yields null
     * when no fragment matches.
     */
    private inline fun <reified T> AppCompatActivity.dialogOf() = supportFragmentManager.fragments.firstOrNull { it is T } as T?

    @Test
    fun choosingTheVolumeWithTheSoundOffTurnsItUpToATenthOfTheMaximum() {
        val audio = RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The music stream is set to 0 before the screen opens, so it starts with the sound off.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val activity = open(2)
        settle { activity.dialogOf<LiveMuteDialog>() != null }
        activity.dialogOf<LiveMuteDialog>()!!.dialog!!.requireViewById<View>(R.id.volumeButton).performClick()
        settle { activity.dialogOf<LiveMuteDialog>() == null }
        // The expected level is a tenth of the maximum, rounded half up. With a maximum of 15, 1.5
        // rounds to 2; with a maximum of 7, 0.7 rounds to 1.
        assertEquals((audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10.0f).roundToInt(),
            audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun choosingMuteKeepsTheLiveOpen() {
        val activity = open(2)
        settle { activity.dialogOf<LiveMuteDialog>() != null }
        activity.dialogOf<LiveMuteDialog>()!!.dialog!!.requireViewById<View>(R.id.muteButton).performClick()
        settle { activity.dialogOf<LiveMuteDialog>() == null }
        // Choosing mute only closes the dialog; the activity must not be finishing.
        assertFalse(activity.isFinishing)
    }

    /**
     * Taps the comment overlay, fills the nickname form with name and submits it. It returns the
     * form, so a caller can still read its error when the backend refuses the name.
     */
    private fun submitNickname(activity: AppCompatActivity, name: String): TextInputDialogFragment {
        settle { recipes(activity).adapter != null } // the overlay answers once the live's detail is bound
        activity.requireViewById<View>(R.id.commentOverlay).performClick()
        settle { activity.dialogOf<TextInputDialogFragment>()?.dialog != null }
        val form = activity.dialogOf<TextInputDialogFragment>()!!
        // editText is the field inside the TextInputLayout; the text is set on it directly,
        // without typing.
        form.dialog!!.requireViewById<TextInputLayout>(R.id.input_layout).editText!!.setText(name)
        form.dialog!!.requireViewById<View>(R.id.submit_button).performClick()
        return form
    }

    @Test
    fun aNicknameSavedFromTheFormOpensTheCommentInput() {
        val activity = open(2)
        val overlay = activity.requireViewById<View>(R.id.commentOverlay)
        assertEquals(View.VISIBLE, overlay.visibility)
        // A short nickname, which the backend accepts.
        submitNickname(activity, "はなこ")
        // Once the nickname is saved, the overlay hides and the form dismisses itself, so both are
        // waited for separately.
        settle { overlay.visibility == View.GONE }
        assertEquals(View.GONE, overlay.visibility)
        settle { activity.dialogOf<TextInputDialogFragment>() == null }
        assertNull(activity.dialogOf<TextInputDialogFragment>())
    }

    @Test
    fun aNicknameTheBackendRefusesKeepsTheFormOpenWithItsError() {
        val activity = open(2)
        // A 21-character nickname, which the backend refuses. The form stays open with the error
        // on its input layout, and the overlay stays visible.
        val form = submitNickname(activity, "あ".repeat(21))
        val input = form.dialog!!.requireViewById<TextInputLayout>(R.id.input_layout)
        settle { input.error != null }
        assertNotNull(input.error)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.commentOverlay).visibility)
    }

    @Test
    fun followingTheAdvertiserFromTheLiveTurnsItsButton() {
        val activity = open(2)
        settle { recipes(activity).adapter != null }
        val follow = activity.requireViewById<View>(R.id.brandDetailView).requireViewById<TextView>(R.id.follow)
        val following = activity.getString(R.string.live_brand_detail_followed_button_text)
        follow.performClick()
        // The label changes only after the backend answers, so the assertion follows a poll.
        settle { follow.text.toString() == following }
        assertEquals(following, follow.text.toString())
    }

    @Test
    fun aRecipeOfTheLiveFavoritedFromItsSheetIsTheUsersFavorite() {
        val activity = open(2)
        settle { recipes(activity).adapter != null }
        // The recipe button shows the carousel. Its first card is tapped only once the view holder
        // for position 0 exists.
        activity.requireViewById<View>(R.id.recipeButton).performClick()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.recipeCarousel).visibility)
        settle { recipes(activity).findViewHolderForAdapterPosition(0) != null }
        recipes(activity).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.card_content).performClick()
        settle { activity.dialogOf<RecipeFavoriteSheet>()?.view != null }
        // The avatar view in the favorite sheet is the control the test taps to favorite the
        // recipe.
        activity.dialogOf<RecipeFavoriteSheet>()!!.requireView().requireViewById<View>(R.id.avatar).performClick()
        // The first recipe of live 2 is checked through the backend's live detail. The comparison
        // with true lets a null value count as not favorited.
        settle { runBlocking { lives.getLiveDetail(2).data.live.recipes[0].isFavorite } == true }
        assertTrue(runBlocking { lives.getLiveDetail(2).data.live.recipes[0].isFavorite } == true)
    }

    /** Long-presses another viewer's comment, which opens its report sheet. */
    private fun openReportSheet(activity: AppCompatActivity) {
        settle { recipes(activity).adapter != null }
        // The comment list is a sibling of the player view, found as the child RecyclerView whose
        // adapter is a CommentAdapter.
        val root = activity.requireViewById<View>(R.id.playerView).parent as ViewGroup
        val comments = (0 until root.childCount).map { root.getChildAt(it) }
            .first { it is RecyclerView && it.adapter is LiveActivity.CommentAdapter } as RecyclerView
        // The chat service is not rebuilt: a message arrives as the chat room hands it to the list.
        val adapter = comments.adapter as LiveActivity.CommentAdapter
        adapter.addComment(ChatMessageItem.OtherMessage("7", "m1", "たろう", "こんにちは"))
        // The list's height follows the player's, which has none here: the row is bound as the list would bind it.
        val row = adapter.createViewHolder(comments, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        // A long press on another viewer's bound row is what opens the report dialog.
        row.itemView.performLongClick()
        settle { activity.dialogOf<ReportCommentDialog>()?.dialog != null }
    }

    @Test
    fun reportingAnotherViewersCommentSendsItToTheBackend() {
        val activity = open(2)
        openReportSheet(activity)
        // The footer sends the report. The notice toast is taken as the sign that the backend
        // accepted it.
        activity.dialogOf<ReportCommentDialog>()!!.dialog!!.requireViewById<View>(R.id.footer).performClick()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.live_comment_notice), ShadowToast.getTextOfLatestToast())
    }

    /** A rotation while the report sheet shows: the recreated screen offers no report sheet that could not send. */
    @Test
    fun aRotationWhileTheReportSheetShowsLeavesNoSheetThatCannotReport() {
        val controller = controller(2)
        openReportSheet(controller.get())

        // recreate() destroys and rebuilds the activity with its saved fragments, as a rotation
        // does. The rebuilt screen must then hold no ReportCommentDialog.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().dialogOf<ReportCommentDialog>())
    }

    /** A dialog's listener, held only in its field, which a rebuilt dialog lacks. */
    private fun listenerOf(dialog: Fragment) = dialog.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(dialog)

    /** A rotation while the volume choice and the nickname form show: only dialogs the new screen opens, with their listeners, remain. */
    @Test
    fun aRotationLeavesNoVolumeChoiceOrNicknameFormThatCannotAct() {
        val controller = controller(2)
        // Both the volume dialog and the loaded carousel are waited for, so both dialogs are up
        // when the screen is recreated.
        settle { controller.get().dialogOf<LiveMuteDialog>() != null && recipes(controller.get()).adapter != null }
        controller.get().requireViewById<View>(R.id.commentOverlay).performClick()
        settle { controller.get().dialogOf<TextInputDialogFragment>()?.dialog != null }

        controller.recreate()
        settle { recipes(controller.get()).adapter != null }
        // A nickname form restored from saved state must not remain after the rebuild.
        assertNull(controller.get().dialogOf<TextInputDialogFragment>())
        // Every volume dialog left must hold a listener. all() is true on an empty list, so a
        // screen with no volume dialog also passes.
        assertTrue(controller.get().supportFragmentManager.fragments.filterIsInstance<LiveMuteDialog>().all { listenerOf(it) != null })
    }

    @Test
    fun aRotationWhileTheAnnouncementShowsLeavesNoAnnouncementThatCannotAct() {
        val controller = controller(3)
        settle { controller.get().dialogOf<LiveInfoDialog>() != null }

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The same check for the announcement of live 3: any LiveInfoDialog left after the rebuild
        // must hold its listener.
        assertTrue(controller.get().supportFragmentManager.fragments.filterIsInstance<LiveInfoDialog>().all { listenerOf(it) != null })
    }
}
