/*
 * Backs the questionnaire screens with the deals API. loadQuestionnaires fetches the list,
 * converts it and stores it in the questionnaires StateFlow. onQuestionnaireClick emits the chosen
 * id on campaignSelection. getPresentCampaign is a suspending fetch that the caller runs and
 * handles itself. campaignId is read from the saved state.
 */
package tv.every.delishkitchen.features.deals.ui.questionnaire

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.api.DealsApi
import tv.every.delishkitchen.core.model.deals.DealsQuestionnaire
import tv.every.delishkitchen.core.model.deals.DealsQuestionnairesPresentCampaignResponse

/**
 * The questionnaire screen: the campaign it was opened for (its intent extra, none for the list), the questionnaires,
 * and the campaign chosen from them, each choice shown over the one before.
 */
class QuestionnaireViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val dealsApi: DealsApi by inject()

    /**
     * Null when the extra is absent.
     */
    val campaignId: Long? = savedStateHandle.get<Long>("key_extra_campaign_id")

    /**
     * Replay is zero, so a selection made with no collector is lost. The one-slot buffer lets
     * tryEmit succeed while a collector is busy.
     */
    private val selection = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    val campaignSelection: SharedFlow<Long> = selection

    private val list = MutableStateFlow<List<DealsQuestionnaire>>(emptyList())
    val questionnaires: StateFlow<List<DealsQuestionnaire>> = list

    fun loadQuestionnaires() {
        viewModelScope.launch {
            // A failed fetch is ignored and the previous list stays.
            runCatching { dealsApi.getQuestionnaires().data.convertToDealsQuestionnairesResponse().questionnaires }
                .onSuccess { list.value = it }
        }
    }

    fun onQuestionnaireClick(questionnaire: DealsQuestionnaire) {
        selection.tryEmit(questionnaire.id)
    }

    /**
     * Errors are not caught here; the caller handles them, as CampaignQuestionnaireFragment does
     * with runCatching.
     */
    suspend fun getPresentCampaign(id: Long): DealsQuestionnairesPresentCampaignResponse =
        dealsApi.getPresentCampaign(id).data.convertToDealsQuestionnairesPresentCampaignResponse()
}
