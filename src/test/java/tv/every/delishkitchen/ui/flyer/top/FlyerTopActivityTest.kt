/*
 * Covers the flyer top for a user who follows shop s1. openFlyerTop starts the backend on its
 * default port and signs in anonymously with a raw OkHttp call. It stores the returned user in
 * CommonPrefs, follows s1 with that user's token, then builds FlyerTopActivity and polls until
 * 週末特売チラシ shows. The tests check that screen's fragments and texts, follow the flyer card into the
 * viewer and check which flyers it lists, and pause and resume the screen without stopping it.
 * Sign-in and follow finish before the activity is built.
 */
package tv.every.delishkitchen.ui.flyer.top

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.history2.CommonPrefs
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import flyer2.ZenveraFlyerFragment
import flyer2.ZenveraShopDetailFragment
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerActivity
import tv.every.delishkitchen.core.model.login.UserDto

/**
 * The flyer top shows a tab for the followed shop, the shop's running flyer and the "my area not set" row; a tap on the
 * flyer opens the viewer on that shop's flyers alone.
 */
@RunWith(HostRunner::class)
class FlyerTopActivityTest {
    private fun texts(v: View, out: MutableList<String>) {
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    /** The flyer top of a user who follows shop s1, once its running flyer shows; [shown] gets the texts on screen. */
    private fun openFlyerTop(shown: MutableList<String>): FlyerTopActivity {
        val base = "http://127.0.0.1:" + Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
        // The anonymous sign-in posts an empty JSON object; the user is read from data.user in the
        // reply.
        val reply = OkHttpClient().newCall(Request.Builder().url("$base/2.0/signin/anonymous")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        // Gson with snake_case naming maps the user JSON onto UserDto's camelCase fields.
        val user = gson.fromJson(JsonParser.parseString(reply).asJsonObject["data"].asJsonObject["user"], UserDto::class.java)
        // The user is stored before the screen is built, and the follow below sends the same
        // token.
        CommonPrefs(app, null).user = user
        // Only the side effect matters, so the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url("$base/2.0/flyer/shops/s1/follow").header("X-Delish-Token", user.token ?: "")
            .post("{}".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val activity = Robolectric.buildActivity(FlyerTopActivity::class.java, FlyerTopActivity.createIntent(app)).setup().get()
        val root = activity.window.decorView
        // At most 100 passes of 50 ms; each one lays the tree out at exactly 1080 by 4000 and
        // collects its texts afresh.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            shown.clear()
            texts(root, shown)
            if ("週末特売チラシ" in shown) break
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun aFollowedShopShowsItsTabAndFlyer() {
        val shown = mutableListOf<String>()
        val activity = openFlyerTop(shown)
        // The tab pages are children of the activity's fragments, one level down, so the flatMap
        // gathers them.
        val pages = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertTrue(pages.any { it is ZenveraFlyerFragment } && pages.any { it is ZenveraShopDetailFragment })
        // The shop name, the flyer title and the my-area row must each be a whole shown text.
        assertTrue(shown.toString(), "まるやすスーパー" in shown && "週末特売チラシ" in shown && "マイエリアが未設定です" in shown)
    }

    private fun find(v: View, text: String): View? {
        // Only shown views match, so a hidden copy of the title is passed over.
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun aTapOnTheShopsFlyerOpensTheViewerOnThatShopsFlyersAlone() {
        val activity = openFlyerTop(mutableListOf())
        // The my-area coach mark covers the screen for its first five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val card = find(activity.window.decorView, "週末特売チラシ")!!
        // generateSequence climbs from the title through its View parents; the first with a click
        // listener is clicked, and first() fails if none has one.
        generateSequence(card) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Idling lets the click's startActivity reach the application's queue.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FlyerViewerActivity::class.java.name, next.component!!.className)
        val shown = mutableListOf<String>()
        // The viewer is run from the captured intent, and its texts are read once, without
        // polling.
        texts(Screen.run(next, 300).window.decorView, shown)
        assertTrue(shown.toString(), "週末特売チラシ" in shown && shown.any { "まるやすスーパー" in it })
        // None of these other titles may show; they are compared exactly, while the shop name may
        // sit inside a longer text.
        assertTrue(shown.toString(), shown.none { it == "年末大売出し" || it == "鮮魚フェア" || it == "先週のチラシ" })
    }

    @Test
    fun theScreenResumesAfterAPauseThatDidNotStopIt() {
        // No sign-in or follow here: only the backend is started before the screen is built.
        Backend.start(Backend.DEFAULT_PORT)
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(FlyerTopActivity::class.java, FlyerTopActivity.createIntent(app)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // pause() followed straight by resume() never calls onStop, the case the test name
        // describes.
        controller.pause().resume()
        // isAtLeast(RESUMED) holds only in RESUMED, the highest lifecycle state.
        assertTrue(controller.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
    }
}
