/*
 * Checks the feedback view's like and dislike buttons on their own, outside any screen. Each
 * click's reported state and the cancel hint's visibility are recorded, and the two lists are
 * compared.
 */
package tv.every.delishkitchen.features.ai_recipe.customview

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R
import tv.every.delishkitchen.features.ai_recipe.customview.AiRecipeQaFeedbackView.AiRecipeFeedbackState

/** Like and dislike exclude each other, a second tap takes one back, and the cancel hint shows while one is chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AiRecipeQaFeedbackViewTest {
    @Test
    fun likeAndDislikeExcludeEachOtherAndASecondTapTakesBack() {
        // The view is built from the application context alone, with no activity.
        val view = AiRecipeQaFeedbackView(RuntimeEnvironment.getApplication())
        val states = mutableListOf<AiRecipeFeedbackState>()
        view.setOnClickFeedbackListener { states += it }
        val cancel = view.requireViewById<View>(R.id.aiRecipeQaFeedbackCancel)
        val hints = mutableListOf<Int>()
        // Like, then dislike, then dislike again: the second tap moves from like to dislike, and
        // the third takes dislike back.
        for (id in listOf(R.id.aiRecipeQaFeedbackLike, R.id.aiRecipeQaFeedbackDislike, R.id.aiRecipeQaFeedbackDislike)) {
            view.requireViewById<View>(id).performClick()
            hints += cancel.visibility
        }
        // The listener reports NOT when a choice is taken back.
        assertEquals(listOf(AiRecipeFeedbackState.LIKE, AiRecipeFeedbackState.DISLIKE, AiRecipeFeedbackState.NOT), states)
        // The hint becomes INVISIBLE, not GONE, when nothing is chosen, so its place in the layout
        // is kept.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), hints)
    }
}
