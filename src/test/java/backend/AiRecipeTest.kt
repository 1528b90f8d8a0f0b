/*
 * Runs the AI recipe screen against the local backend and reads it only through the visible text
 * views in its window. texts walks the view tree depth first, keeping shown TextViews; shown turns
 * them into strings; settle polls with looper idles until a condition holds. ask opens the input
 * page, types a question, sends it and waits for the answer heading. The tests click recipe, brand
 * and help entries, check which activity started, and inspect the conversations and feedback that
 * Backend.store keeps per user.
 */
package backend

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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

/**
 * A question typed on the AI recipe screen is answered with the recipes that fit it; a recipe opens the viewer, a brand
 * its page; a like is kept by the server; a recent question reopens its conversation; help shows its dialog.
 */
@RunWith(HostRunner::class)
class AiRecipeTest {
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown })

    private fun shown(activity: Activity) = texts(activity.window.decorView).map { it.text.toString() }

    /**
     * Gives up silently after about five seconds; the assertion that follows is what reports a
     * timeout.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun ask(screen: Activity, question: String) {
        screen.requireViewById<View>(R.id.contentDummyView).performClick()
        // The query field exists only once the input page is open, so typing waits for it.
        settle { screen.findViewById<EditText>(R.id.ai_recipe_query) != null }
        screen.requireViewById<EditText>(R.id.ai_recipe_query).setText(question)
        screen.requireViewById<View>(R.id.ai_recipe_send).performClick()
        // The wait ends when a shown line starts with the quoted question followed by the fixed
        // text that opens each answer heading.
        settle { shown(screen).any { it.startsWith("「$question」に合うレシピ") } }
    }

    @Test
    fun aTypedQuestionShowsTheRecipesThatFitAndItsAnswerTakesALike() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val screen = Screen.run(Intent(app, AiRecipeActivity::class.java), 500)
        // A line with this fixed ending marks that the first screen has loaded its content.
        settle { shown(screen).any { it.endsWith("のおすすめレシピを教えて") } }
        assertTrue(shown(screen).toString(), shown(screen).contains("食べたいものや使いたい食材を聞いてください。"))

        // The input bar opens the input page; the question sent comes back answered.
        ask(screen, "鶏肉を使った定番おかず")
        val answer = shown(screen)
        assertTrue(answer.toString(), answer.contains("「鶏肉を使った定番おかず」に合うレシピを3品見つけました。"))
        // The answer heading precedes its recipes in tree order, so the line right after it is the
        // first recipe's title.
        assertEquals("鶏の照り焼き", answer[answer.indexOf("「鶏肉を使った定番おかず」に合うレシピを3品見つけました。") + 1])

        // first throws if no shown view carries that title.
        texts(screen.window.decorView).first { it.text == "鶏の照り焼き" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tv.every.delishkitchen.ui.recipe.RecipeActivity",
            shadowOf(app).nextStartedActivity.component!!.className)

        screen.requireViewById<View>(R.id.aiRecipeQaFeedbackLike).performClick()
        // A lambda, so each call reads the store afresh. It gathers every message of every
        // conversation of every user that carries a feedback field.
        val answered = { Backend.store().users.values.flatMap { it.aiContexts.values }
            .flatMap { it.getAsJsonArray("messages").map { m -> m.asJsonObject } }.filter { it.has("feedback") } }
        settle { answered().isNotEmpty() }
        // Exactly one message, the system answer, carries feedback, and a like stores it as true.
        assertEquals(listOf("system" to true), answered().map { it.get("role").asString to it.get("feedback").asBoolean })
    }

    @Test
    fun aRecentQuestionReopensItsConversationWhichTheNextQuestionContinues() {
        Screen.launch("", 2000)
        val app = RuntimeEnvironment.getApplication()
        val first = Screen.run(Intent(app, AiRecipeActivity::class.java), 500)
        ask(first, "鶏肉を使った定番おかず")
        // finish ends the first screen so the next run is a separate visit.
        first.finish()
        // A new visit starts a new conversation; the input page lists the earlier one, whose row reopens it, and the
        // next question continues it.
        val next = Screen.run(Intent(app, AiRecipeActivity::class.java), 500)
        next.requireViewById<View>(R.id.contentDummyView).performClick()
        settle { shown(next).contains("鶏肉を使った定番おかず") }
        (texts(next.window.decorView).first { it.text == "鶏肉を使った定番おかず" }.parent as View).performClick()
        settle { shown(next).any { it.startsWith("「鶏肉を使った定番おかず」に合うレシピを") } }
        ask(next, "カレーが食べたい")
        // The store is read right after ask returns; ask has already waited for the answer to
        // show.
        val contexts = Backend.store().users.values.flatMap { it.aiContexts.values }
        // A single context holding both user questions in order shows the second question joined
        // the reopened conversation.
        assertEquals(listOf(listOf("鶏肉を使った定番おかず", "カレーが食べたい")), contexts.map { c ->
            c.getAsJsonArray("messages").map { it.asJsonObject }.filter { it.get("role").asString == "user" }.map { it.get("text").asString } })

        // A recipe of a brand names it under its title; the name opens the brand's page.
        ask(next, "白菜と鶏ひき肉のうま煮")
        texts(next.window.decorView).first { it.text == "やさい農園" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tv.every.delishkitchen.features.feature_brand_detail.BrandDetailActivity",
            shadowOf(app).nextStartedActivity.component!!.className)

        texts(next.window.decorView).first { it.text == "ヘルプ" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is read straight after idling. If no dialog is showing, this line throws
        // rather than failing an assertion.
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
            .any { it.text.toString() == "AIレシピ相談について" })
    }

    @Test
    fun theOpenButtonAsksBySpeechAndTheSpokenWordsAreAnswered() {
        Screen.launch("", 2000)
        val screen = Screen.run(Intent(RuntimeEnvironment.getApplication(), AiRecipeActivity::class.java), 500)
        screen.requireViewById<View>(R.id.openButton).performClick()
        settle { screen.findViewById<EditText>(R.id.ai_recipe_query) != null }
        // Read after the wait, once the speech request has started. The recorded request is what
        // lets receiveResult route a result back.
        val speech = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.action)
        // receiveResult hands the recognizer's one-entry list back to the screen, as if the speech
        // activity had returned.
        shadowOf(screen).receiveResult(speech, Activity.RESULT_OK, Intent()
            .putStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS, arrayListOf("あさりの酒蒸し")))
        screen.requireViewById<View>(R.id.ai_recipe_send).performClick()
        settle { shown(screen).any { it.startsWith("「あさりの酒蒸し」に合うレシピを") } }
        val answer = shown(screen)
        // The line right after the answer heading must equal the spoken words, showing those words
        // reached the query that was sent.
        assertEquals("あさりの酒蒸し", answer[answer.indexOfFirst { it.startsWith("「あさりの酒蒸し」に合うレシピを") } + 1])
    }
}
