/*
 * Holds a prefecture's string id and name, parcelled as two strings with the id first and then the
 * name. CREATOR rebuilds a prefecture from them, and Prefectures wraps a list.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class PrefectureDto(var id: String, var name: String) : Parcelable, Feedable {

    data class Prefectures(
        val items: List<PrefectureDto>
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrefectureDto> = object : Parcelable.Creator<PrefectureDto> {
            override fun createFromParcel(source: Parcel): PrefectureDto = PrefectureDto(source)

            override fun newArray(size: Int): Array<PrefectureDto?> = arrayOfNulls(size)
        }
    }

    /**
     * A null string in the Parcel makes the !! assertions throw instead of building a prefecture.
     */
    constructor(src: Parcel) : this(
        id = src.readString()!!,
        name = src.readString()!!
    )
}
