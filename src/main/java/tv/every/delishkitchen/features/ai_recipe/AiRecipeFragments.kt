package tv.every.delishkitchen.features.ai_recipe

import airecipe.AiRecipeChatFragment
import airecipe.AiRecipeInputFragment
import androidx.fragment.app.Fragment

/** The pages the AI recipe screen pushes: the input page, a question's answer, a past conversation. */
class AiRecipeFragments private constructor() {

    sealed class AiRecipeEvent {
        /** The input page; enabled: voice input. */
        class Toggle(val enabled: Boolean) : AiRecipeEvent()

        class Search(val query: String) : AiRecipeEvent()

        class History(val text: String, val contextId: Long) : AiRecipeEvent()
    }

    companion object {
        fun newInstance(event: AiRecipeEvent): Fragment = when (event) {
            is AiRecipeEvent.Toggle -> AiRecipeInputFragment.newInstance(event.enabled)
            is AiRecipeEvent.Search -> AiRecipeChatFragment.newInstance(query = event.query)
            is AiRecipeEvent.History -> AiRecipeChatFragment.newInstance(contextId = event.contextId)
        }
    }
}
