/*
 * Ties an offer id to an optional list of surveys and carries it through a Parcel. The id is
 * written first, then the typed survey list, and CREATOR reads them back in that order.
 * OfferSurveys wraps several entries.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

data class OfferSurveyDto(
    var offerId: Long,
    var surveys: List<SurveyDto>?
) : Parcelable {

    data class OfferSurveys(
        val offerSurveys: List<OfferSurveyDto>
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(offerId)
            writeTypedList(surveys)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSurveyDto> = object : Parcelable.Creator<OfferSurveyDto> {
            override fun createFromParcel(source: Parcel): OfferSurveyDto =
                OfferSurveyDto(source)

            override fun newArray(size: Int): Array<OfferSurveyDto?> = arrayOfNulls(size)
        }
    }

    /**
     * createTypedArrayList returns null when a null list was written, which the nullable surveys
     * field accepts.
     */
    constructor(src: Parcel) : this(
        offerId = src.readLong(),
        surveys = src.createTypedArrayList(SurveyDto.CREATOR)
    )
}
