/*
 * Runs the shopping list screen against a local backend as a user signed in anonymously during
 * setup. Setup builds one Retrofit whose auth interceptor is given a CommonPrefs instance, stores
 * the signed-in user in that same instance, and binds the APIs, prefs and an analytics tracker in
 * Koin. openRows lays out a screen tall enough for every row and collects the ingredient views in
 * tree order. The tests compare those rows with the API's list, check that a checked row stays
 * checked on a fresh screen, check the shared text, and check that the memo dialog opens.
 */
package app.shopping.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.ShoppingListApi
import app.api.SigninApi
import app.config.AppConfig
import app.config.FirebaseAnalyticsTracker
import app.config.UserAgentProvider
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import backend.Backend
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.shopping.PutShoppingItemNum
import tv.every.delishkitchen.ui.shoppingList.ShoppingListActivity
import tv.every.delishkitchen.ui.widget.ShoppingListItemView

/**
 * The shopping list screen shows what the backend holds for the user, a row checked there stays checked, and the share
 * button sends the list as text through the share sheet.
 */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ShoppingListTest {
    private lateinit var shoppingListApi: ShoppingListApi
    private lateinit var recipeApi: RecipeApi

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.loadFromResources(app)
        val prefs = CommonPrefs(app, null)
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs, UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The user is stored in the very prefs object given to AuthInterceptor and bound in Koin,
        // so the later requests and the screen use this same instance.
        prefs.user = runBlocking {
            retrofit.create(SigninApi::class.java)
                .signinAnonymously(Device("test", "15", "shopping-test-device", null)).data.user
        }
        shoppingListApi = retrofit.create(ShoppingListApi::class.java)
        recipeApi = retrofit.create(RecipeApi::class.java)
        startKoin {
            modules(module {
                single { shoppingListApi }
                single { recipeApi }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
    }

    /** Opens the screen and waits for its rows; returns the ingredient rows shown. */
    private fun openRows(
        activity: ShoppingListActivity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
    ): List<ShoppingListItemView> {
        // Each call made without an activity builds and resumes a new screen. A second call
        // therefore shows what the backend returns now, not the earlier screen's state.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val rows = mutableListOf<ShoppingListItemView>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exact 1080 by 20000 size lets rows beyond a normal screen height be laid out and
            // collected too.
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            // Cleared on every pass so rows from an earlier, partly loaded pass are not counted
            // twice.
            rows.clear()
            collect(list, rows)
            // Stops at the first pass that finds any row, and returns an empty list after about
            // five seconds.
            if (rows.isNotEmpty()) break
            Thread.sleep(50)
        }
        return rows
    }

    /**
     * Walks the view tree depth first, parents before children, so rows come out in the order the
     * list holds its children.
     */
    private fun collect(view: android.view.View, into: MutableList<ShoppingListItemView>) {
        if (view is ShoppingListItemView) into.add(view)
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun name(row: ShoppingListItemView) = row.findViewById<TextView>(R.id.item_name_text_view)!!.text.toString()

    private fun checkBox(row: ShoppingListItemView) = row.findViewById<MaterialCheckBox>(R.id.checkbox)!!

    @Test
    fun aRecipeAddedShowsItsIngredientsAndACheckedOneIsCheckedOnTheNextScreen() {
        runBlocking { recipeApi.addShoppingList(1001, PutShoppingItemNum(1)) }
        // The expected names come straight from the API, flattened across groups in order, so the
        // screen must show the same rows in the same order.
        val listed = runBlocking { shoppingListApi.getShoppingList() }.data.shoppingList.shoppingList!!
            .flatMap { it.ingredients }.map { it.ingredientName }

        val rows = openRows()
        assertEquals(listed, rows.map { name(it) })
        assertFalse(checkBox(rows[0]).isChecked)

        rows[0].performClick()
        // There is no condition to wait on here. About a second of idling gives the check time to
        // reach the backend before a new screen reads it.
        for (i in 0 until 40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }

        val next = openRows()
        assertEquals(listed, next.map { name(it) })
        // Only the tapped first row is checked on the new screen and the second stays unchecked,
        // so the recipe must add at least two ingredients.
        assertTrue(checkBox(next[0]).isChecked)
        assertFalse(checkBox(next[1]).isChecked)
    }

    @Test
    fun theShareButtonSendsTheListAsTextThroughTheShareSheet() {
        runBlocking { recipeApi.addShoppingList(1001, PutShoppingItemNum(1)) }
        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        val names = openRows(activity).map { name(it) }
        shadowOf(activity).clickMenuItem(R.id.menu_item_share)
        var chooser: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // The elvis keeps an intent already seen, since nextStartedActivity returns null once
            // the queue is empty.
            chooser = shadowOf(activity).nextStartedActivity ?: chooser
            if (chooser != null) break
            Thread.sleep(50)
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and the text sits on that inner
        // intent.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text is the failure message, so a mismatch shows what was actually sent.
        assertTrue(text, names.isNotEmpty() && names.all { it in text })
    }

    @Test
    fun aTouchOnTheAddMemoWordsOpensTheMemoDialog() {
        val activity = Robolectric.buildActivity(ShoppingListActivity::class.java).setup().get()
        val words = activity.getString(R.string.shopping_list_add_memo_dialog_content)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Screen.tap is retried until it succeeds. runCatching swallows each failed attempt
            // while the words are not yet on screen.
            if (runCatching { Screen.tap(activity, words) }.isSuccess) break
            Thread.sleep(50)
        }
        // getLatestDialog may return null, and comparing with true turns that into a failed
        // assertion rather than an exception.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
