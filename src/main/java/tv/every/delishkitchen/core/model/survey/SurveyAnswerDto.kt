/*
 * Models one survey answer choice with a mutable checked flag and makes it Parcelable, so
 * SurveyDto can carry it in a typed list. The Parcel constructor reads fields in the same order
 * that writeToParcel writes them, and reordering either side shifts every later field.
 */
package tv.every.delishkitchen.core.model.survey

import android.os.Parcel
import android.os.Parcelable

import tv.every.delishkitchen.core.model.Feedable

data class SurveyAnswerDto(
    val id: Long,
    val text: String,
    val imageUrl: String? = null,
    var checked: Boolean = false,
) : Parcelable, Feedable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte().toInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(text)
            writeString(imageUrl)
            // The Boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
            writeByte((if (checked) 1 else 0).toByte())
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyAnswerDto> {
        override fun createFromParcel(parcel: Parcel): SurveyAnswerDto {
            return SurveyAnswerDto(parcel)
        }

        override fun newArray(size: Int): Array<SurveyAnswerDto?> {
            return arrayOfNulls(size)
        }
    }
}
