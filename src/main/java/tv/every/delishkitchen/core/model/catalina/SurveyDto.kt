/*
 * Holds one survey question with its answer format, required flag and optional answers. It is
 * Parcelable in the same way as RetailerDto: writeToParcel writes the fields and the Parcel
 * constructor reads them back in the same order.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

data class SurveyDto(var id: Long,
                     var description: String,
                     var answerFormatType: String,
                     var required: Boolean,
                     var answers: List<AnswerDto>?) : Parcelable {
    constructor(src: Parcel) : this(
            src.readLong(),
            src.readString()!!,
            src.readString()!!,
            src.readByte() != 0.toByte(),
            src.createTypedArrayList(AnswerDto.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(description)
            writeString(answerFormatType)
            writeInt((if (required) 1 else 0))
            writeTypedList(answers)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyDto> = object : Parcelable.Creator<SurveyDto> {
            override fun createFromParcel(source: Parcel): SurveyDto = SurveyDto(source)
            override fun newArray(size: Int): Array<SurveyDto?> = arrayOfNulls(size)
        }
    }
}
