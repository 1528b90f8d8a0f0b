package backend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.R
import tv.every.delishkitchen.Screen
import tv.every.delishkitchen.features.ai_recipe.AiRecipeActivity

/** A question typed on the AI recipe screen is answered with the recipes that fit it; a recipe opens the viewer; a like is kept by the server. */
@RunWith(HostRunner::class)
class AiRecipeTest {
    @After
    fun tearDown() = Backend.stop()

    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.text.toString() }

    private fun settle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aTypedQuestionShowsTheRecipesThatFitAndTheAnswerTakesALike() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val screen = Screen.run(Intent(app, AiRecipeActivity::class.java), 500)
        settle { shown(screen).any { it.endsWith("のおすすめレシピを教えて") } }
        assertTrue(shown(screen).toString(), shown(screen).contains("食べたいものや使いたい食材を聞いてください。"))

        // The input bar opens the input page; the question sent comes back answered.
        screen.requireViewById<View>(R.id.contentDummyView).performClick()
        settle { screen.findViewById<EditText>(R.id.ai_recipe_query) != null }
        screen.requireViewById<EditText>(R.id.ai_recipe_query).setText("鶏肉を使った定番おかず")
        screen.requireViewById<View>(R.id.ai_recipe_send).performClick()
        settle { shown(screen).any { it.contains("品見つけました") } }
        val answer = shown(screen)
        assertTrue(answer.toString(), answer.contains("「鶏肉を使った定番おかず」に合うレシピを3品見つけました。"))
        assertEquals("鶏の照り焼き", answer[answer.indexOf("「鶏肉を使った定番おかず」に合うレシピを3品見つけました。") + 1])

        texts(screen.window.decorView).first { it.text == "鶏の照り焼き" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity",
            shadowOf(app).nextStartedActivity.component!!.className)

        screen.requireViewById<View>(R.id.aiRecipeQaFeedbackLike).performClick()
        val answered = { Backend.store().users.values.flatMap { it.aiContexts.values }
            .flatMap { it.getAsJsonArray("messages").map { m -> m.asJsonObject } }.filter { it.has("feedback") } }
        settle { answered().isNotEmpty() }
        assertEquals(listOf("system" to true), answered().map { it.get("role").asString to it.get("feedback").asBoolean })
    }
}
