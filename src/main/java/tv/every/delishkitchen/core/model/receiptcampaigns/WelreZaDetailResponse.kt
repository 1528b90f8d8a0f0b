/*
 * Holds a WelreZaDetail with its WelreZaDetailUserStatus; the nested Raw form holds Raw versions
 * of both and builds this class.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

data class WelreZaDetailResponse(
    val welreZa: WelreZaDetail,
    val welreZaUserStatus: WelreZaDetailUserStatus
) {
    data class Raw(
        val welreZa: WelreZaDetail.Raw,
        val welreZaUserStatus: WelreZaDetailUserStatus.Raw
    ) {
        /**
         * Converts each Raw part through its own method and passes the results in constructor
         * order.
         */
        fun convertToWelreZaDetailResponse(): WelreZaDetailResponse {
            return WelreZaDetailResponse(
                welreZa.convertToReceiptCampaigns(),
                welreZaUserStatus.convertToWelreZaDetailUserStatus()
            )
        }
    }
}
