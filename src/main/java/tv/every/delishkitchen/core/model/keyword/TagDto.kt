/*
 * Holds a tag with a numeric id and a name, made parcelable so Android can pass it between
 * components. The long is written before the string and read back in that order.
 */
package tv.every.delishkitchen.core.model.keyword

import android.os.Parcel
import android.os.Parcelable

data class TagDto(
    var id: Long,
    var name: String
) : Parcelable {

    /**
     * A null name read from the parcel throws here because of the non-null assertion.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagDto> {
            override fun createFromParcel(source: Parcel): TagDto {
                return TagDto(source)
            }

            override fun newArray(size: Int): Array<TagDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Keyword(
        val tags: List<TagDto>
    )
}
