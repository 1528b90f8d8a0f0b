/*
 * Models one survey question with its answer choices and parcels it, handing each answer to
 * SurveyAnswerDto.CREATOR through writeTypedList and createTypedArrayList. Field order in
 * writeToParcel must match the Parcel constructor exactly.
 */
package tv.every.delishkitchen.core.model.survey

import android.os.Parcel
import android.os.Parcelable

data class SurveyDto(
    val id: Long,
    val description: String,
    val num: Long,
    val answerFormatType: String,
    val answers: List<SurveyAnswerDto>,
    val twoAlternativeImageUrl: String? = null,
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readLong(),
        source.readString()!!,
        source.createTypedArrayList(SurveyAnswerDto.CREATOR)!!,
        source.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(description)
        writeLong(num)
        writeString(answerFormatType)
        writeTypedList(answers)
        writeString(twoAlternativeImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyDto> = object : Parcelable.Creator<SurveyDto> {
            override fun createFromParcel(source: Parcel): SurveyDto {
                return SurveyDto(source)
            }

            override fun newArray(size: Int): Array<SurveyDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
