/*
 * Wraps one IxdaLinDetailIxdaLinDto so it can sit as the data of IxdaLinDetailResponse.
 */
package tv.every.delishkitchen.core.model.ixdalin

data class IxdaLinDetailDataDto(
    val ixdaLin: IxdaLinDetailIxdaLinDto,
)
