/*
 * Keeps the chat, suggested questions and histories in StateFlows that the fragments observe, and
 * one-shot moves in SharedFlows they collect. search appends the question and a GENERATING marker,
 * holds back, then replaces the chat with the server's conversation and keeps its context id for
 * later questions and feedback. cancel stops that job and swaps the marker for CANCEL, and
 * openContext loads a past conversation through the same show step. Suggestions load once at
 * creation, histories whenever asked; a failed load leaves the list as it was.
 */
package airecipe

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeFeedbackRequest
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeHistory
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeMessage
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeQaContext
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeRecommend
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeSearchRequest
import tv.every.delishkitchen.features.ai_recipe.customview.AiRecipeQaFeedbackView.AiRecipeFeedbackState

/**
 * The AI recipe screen's state, shared by its fragments: the conversation (its context id and messages, START first,
 * GENERATING while an answer is awaited, CANCEL after the user stopped it), suggested questions, recent conversations,
 * and the moves the activity carries out (input page, question, past conversation, recipes, brand, help, messages).
 */
class AiRecipeViewModel(application: Application, private val api: AiRecipeApi) : AndroidViewModel(application) {

    /** Back is held while an answer is being generated. */
    private val backEnabledState = MutableStateFlow(true)
    val backEnabled: StateFlow<Boolean> = backEnabledState

    /**
     * START alone, so the greeting shows before any question.
     */
    private val chatState = MutableStateFlow(listOf(AiRecipeMessage.START))
    val chat: StateFlow<List<AiRecipeMessage>> = chatState

    private val recommendsState = MutableStateFlow<List<AiRecipeRecommend>>(emptyList())
    val recommends: StateFlow<List<AiRecipeRecommend>> = recommendsState

    private val historiesState = MutableStateFlow<List<AiRecipeHistory>>(emptyList())
    val histories: StateFlow<List<AiRecipeHistory>> = historiesState

    /**
     * The single extra slot lets tryEmit succeed while a collector is busy; with no collector the
     * event is dropped, and one sent while the slot is still full is lost, since tryEmit's false
     * result is ignored.
     */
    private val toggle = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val toggleEvents: SharedFlow<Boolean> = toggle
    private val query = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val queryEvents: SharedFlow<String> = query
    private val history = MutableSharedFlow<AiRecipeHistory>(extraBufferCapacity = 1)
    val historyEvents: SharedFlow<AiRecipeHistory> = history
    private val recipeList = MutableSharedFlow<Pair<Int, List<RecipeDto>>>(extraBufferCapacity = 1)
    val recipeListResults: SharedFlow<Pair<Int, List<RecipeDto>>> = recipeList
    private val help = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val helpRequests: SharedFlow<Unit> = help
    private val message = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messages: SharedFlow<String> = message
    private val advertiser = MutableSharedFlow<AdvertiserDto>(extraBufferCapacity = 1)
    val advertiserSelections: SharedFlow<AdvertiserDto> = advertiser
    private val recipe = MutableSharedFlow<Pair<Long, String>>(extraBufferCapacity = 1)
    val recipeSelections: SharedFlow<Pair<Long, String>> = recipe

    /**
     * Null until the server returns a conversation; sent with each question to continue it, and
     * needed before feedback can be sent.
     */
    private var contextId: Long? = null
    /** Whether the next question came from voice input (the input page opened for voice). */
    private var voiceInput = false
    /**
     * Only the latest search's job is kept, so cancel stops that one.
     */
    private var answering: Job? = null

    init {
        viewModelScope.launch {
            runCatching { api.getRecommends().data.recommends }.onSuccess { recommendsState.value = it }
        }
    }

    fun loadHistories() {
        viewModelScope.launch {
            runCatching { api.getHistories().data.convertToAiRecipeHistoryResponse().histories }
                .onSuccess { historiesState.value = it }
        }
    }

    fun onInputClick(voice: Boolean) {
        toggle.tryEmit(voice)
    }

    /**
     * search reads and clears this flag, so it marks the next question only.
     */
    fun onQuery(text: String, voice: Boolean) {
        voiceInput = voice
        query.tryEmit(text)
    }

    fun onHistoryClick(item: AiRecipeHistory) {
        history.tryEmit(item)
    }

    fun onHelpClick() {
        help.tryEmit(Unit)
    }

    fun onRecipeClick(recipes: List<RecipeDto>, position: Int) {
        recipeList.tryEmit(position to recipes)
    }

    fun onAdvertiserClick(dto: AdvertiserDto) {
        advertiser.tryEmit(dto)
    }

    /** Asks the question in the current conversation; the answer replaces GENERATING with the conversation the server holds. */
    fun search(text: String, isRecommend: Boolean = false) {
        // Read and cleared up front, so a later suggested question is not sent as voice.
        val voice = voiceInput
        voiceInput = false
        // Example: [START, Q1, A1, CANCEL] asking Q2 becomes [START, Q1, A1, Q2, GENERATING]; the
        // local question has id 0 and no recipes until the server's copy replaces it.
        chatState.value = chatState.value.filter { it !== AiRecipeMessage.GENERATING && it !== AiRecipeMessage.CANCEL } +
            AiRecipeMessage(0, text, AiRecipeMessage.ROLE_USER, null) + AiRecipeMessage.GENERATING
        backEnabledState.value = false
        // A new search does not cancel one still running.
        answering = viewModelScope.launch {
            try {
                show(api.search(AiRecipeSearchRequest(text, contextId, voice, isRecommend)).data.context)
            } catch (e: CancellationException) {
                // Rethrown so a cancelled job skips the error path: cancel has already replaced
                // the marker, and no error message should appear.
                throw e
            } catch (e: Exception) {
                // The question stays in the chat with no answer; only the marker goes.
                chatState.value = chatState.value - AiRecipeMessage.GENERATING
                message.tryEmit(getApplication<Application>().getString(AiRecipeStrings.ai_recipe_error_message))
            } finally {
                // Runs on success, failure and cancellation alike.
                backEnabledState.value = true
            }
        }
    }

    /** Stops waiting for the answer. */
    fun cancel() {
        answering?.cancel()
        // Example: [START, Q, GENERATING] becomes [START, Q, CANCEL]; minus removes the first
        // GENERATING, if there is one.
        chatState.value = chatState.value - AiRecipeMessage.GENERATING + AiRecipeMessage.CANCEL
        backEnabledState.value = true
    }

    /** Continues a past conversation: its messages from the server. */
    fun openContext(id: Long) {
        viewModelScope.launch {
            // Errors give the same message as a failed search, and the chat stays as it was.
            runCatching { api.getContext(id).data.context }.onSuccess { show(it) }
                .onFailure { message.tryEmit(getApplication<Application>().getString(AiRecipeStrings.ai_recipe_error_message)) }
        }
    }

    private fun show(context: AiRecipeQaContext) {
        contextId = context.contextId
        // The server's messages replace everything shown, including the local question and
        // markers; a null message list leaves only START.
        chatState.value = listOf(AiRecipeMessage.START) + context.messages.orEmpty()
    }

    /** Like or dislike of an answer goes to the server; taking it back sends nothing. */
    fun sendFeedback(answer: AiRecipeMessage, state: AiRecipeFeedbackState) {
        // Without a context id the feedback cannot be tied to a conversation, so nothing is sent.
        val id = contextId ?: return
        if (state == AiRecipeFeedbackState.NOT) return
        viewModelScope.launch {
            // The first field is true only for LIKE; failures are ignored.
            runCatching { api.postFeedback(AiRecipeFeedbackRequest(state == AiRecipeFeedbackState.LIKE, answer.messageId, id)) }
        }
    }
}
