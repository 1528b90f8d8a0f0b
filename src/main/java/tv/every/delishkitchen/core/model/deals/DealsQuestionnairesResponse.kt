/*
 * Holds questionnaires converted one by one from the nested Raw form.
 */
package tv.every.delishkitchen.core.model.deals

data class DealsQuestionnairesResponse(
    val questionnaires: List<DealsQuestionnaire>
) {
    data class Raw(
        val questionnaires: List<DealsQuestionnaire.Raw>
    ) {
        /**
         * Keeps list order and size; an empty raw list gives an empty result.
         */
        fun convertToDealsQuestionnairesResponse(): DealsQuestionnairesResponse {
            return DealsQuestionnairesResponse(
                questionnaires = questionnaires.map { it.convertToDealsQuestionnaire() }
            )
        }
    }
}
