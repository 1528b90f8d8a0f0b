/*
 * Carries a question and answer pair that can travel through a Parcel, writing both strings in a
 * fixed order that the Parcel constructor reads back.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class QADto(var question: String, var answer: String) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, so swapping the two reads would silently
     * exchange question and answer.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QADto> = object : Parcelable.Creator<QADto> {
            override fun createFromParcel(source: Parcel): QADto = QADto(source)
            override fun newArray(size: Int): Array<QADto?> = arrayOfNulls(size)
        }
    }
}
