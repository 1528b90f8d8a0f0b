/*
 * Drives AiRecipeViewModel against a backend started for the test with no signed-in user, so the
 * server refuses its questions; this exercises the failure and cancel paths. Each test collects
 * the messages flow on the main dispatcher, sends a question, and then checks the rows in chat,
 * the messages told and backEnabled. settle and the fixed wait drain the main looper so that
 * replies posted from the network can land.
 */
package airecipe

import android.app.Application
import android.os.Looper
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeMessage

/** The conversation's branches: an answer that fails, and one the user stops; either way back is free again. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class AiRecipeViewModelTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Main.immediate starts each collector straight away on the main thread, before search is
     * called. tearDown cancels the scope so collectors end with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** A view model on the backend stand-in, with no user signed in: the server refuses its questions. */
    private fun viewModel() = AiRecipeViewModel(app, Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
        .build().create(AiRecipeApi::class.java))

    private fun settle(until: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun aRefusedQuestionDropsTheWaitingRowAndTellsTheError() {
        val viewModel = viewModel()
        val told = mutableListOf<String>()
        scope.launch { viewModel.messages.collect { told += it } }
        viewModel.search("鶏肉")
        // Back is disabled while an answer is pending; this is checked right after search returns.
        assertEquals(false, viewModel.backEnabled.value)
        settle { told.isNotEmpty() }
        // Exactly one message is told: the error text.
        assertEquals(listOf("回答を取得できませんでした。時間をおいてもう一度お試しください。"), told)
        // The waiting row is gone, leaving the opening row and the user's question numbered 0.
        assertEquals(listOf(AiRecipeMessage.START, AiRecipeMessage(0, "鶏肉", AiRecipeMessage.ROLE_USER, null)), viewModel.chat.value)
        assertEquals(true, viewModel.backEnabled.value)
    }

    @Test
    fun aStoppedAnswerShowsCancelAndNoLateError() {
        val viewModel = viewModel()
        val told = mutableListOf<String>()
        scope.launch { viewModel.messages.collect { told += it } }
        viewModel.search("鶏肉")
        // The answer is cancelled at once, before the looper has run the request's reply.
        viewModel.cancel()
        // Long enough for the refused answer to have come back, had it not been stopped.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // The cancel row follows the question instead of an answer.
        assertEquals(listOf(AiRecipeMessage.START, AiRecipeMessage(0, "鶏肉", AiRecipeMessage.ROLE_USER, null), AiRecipeMessage.CANCEL),
            viewModel.chat.value)
        // No error is told, even after the refused reply would have arrived.
        assertEquals(emptyList<String>(), told)
        assertEquals(true, viewModel.backEnabled.value)
    }
}
