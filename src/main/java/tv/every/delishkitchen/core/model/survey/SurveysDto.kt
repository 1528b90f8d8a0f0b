/*
 * Carries a survey flow as a start item, an optional list of surveys and an end item, all packed
 * into a Parcel in a fixed order. The secondary constructor reads the three values back in exactly
 * the order writeToParcel writes them. CREATOR sends framework unparcelling to that constructor.
 */
package tv.every.delishkitchen.core.model.survey

import android.os.Parcel
import android.os.Parcelable

data class SurveysDto(
    val startItem: SurveyInformationDto,
    val surveys: ArrayList<SurveyDto>?,
    val endItem: SurveyInformationDto
) : Parcelable {
    /**
     * Both information items are forced non-null, so a parcel missing either one throws when read.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<SurveyInformationDto>(SurveyInformationDto::class.java.classLoader)!!,
        source.createTypedArrayList(SurveyDto.CREATOR),
        source.readParcelable<SurveyInformationDto>(SurveyInformationDto::class.java.classLoader)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(startItem, 0)
        writeTypedList(surveys)
        writeParcelable(endItem, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveysDto> = object : Parcelable.Creator<SurveysDto> {
            override fun createFromParcel(source: Parcel): SurveysDto = SurveysDto(source)

            override fun newArray(size: Int): Array<SurveysDto?> = arrayOfNulls(size)
        }
    }
}
