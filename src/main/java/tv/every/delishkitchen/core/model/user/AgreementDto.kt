/*
 * Agreement record pairing a term type code with its version string.
 */
package tv.every.delishkitchen.core.model.user

data class AgreementDto(val termType: Int, val version: String) {
    data class Agreements(val agreements: List<AgreementDto>)
}
