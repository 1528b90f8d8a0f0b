/*
 * Holds an answer's id, text and checked flag, all mutable, and moves them across a Parcel:
 * writeToParcel writes them in turn, and the Parcel constructor, reached through CREATOR, reads
 * them.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

data class AnswerDto(
    var id: Long,
    var text: String,
    var isChecked: Boolean = false
) : Parcelable {
    constructor(src: Parcel) : this(
        id = src.readLong(),
        text = src.readString()!!,
        isChecked = src.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(text)
        dest.writeInt((if (isChecked) 1 else 0).toByte().toInt())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnswerDto> = object : Parcelable.Creator<AnswerDto> {
            override fun createFromParcel(source: Parcel): AnswerDto = AnswerDto(source)
            override fun newArray(size: Int): Array<AnswerDto?> = arrayOfNulls(size)
        }
    }
}
