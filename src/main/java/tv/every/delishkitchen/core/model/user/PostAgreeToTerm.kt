/*
 * Request body carrying the list of term agreements to submit.
 */
package tv.every.delishkitchen.core.model.user

data class PostAgreeToTerm(val agreements: List<AgreementDto>)
