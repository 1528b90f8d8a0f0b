/*
 * Holds a popup's id, title and description, and lets Android parcel it by writing and reading the
 * three fields in one fixed order.
 */
package tv.every.delishkitchen.core.model.popup

import android.os.Parcel
import android.os.Parcelable

data class PopupDto(
    val id: Long,
    val title: String,
    val description: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string read here throws.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupDto> = object : Parcelable.Creator<PopupDto> {
            override fun createFromParcel(source: Parcel): PopupDto = PopupDto(source)
            override fun newArray(size: Int): Array<PopupDto?> = arrayOfNulls(size)
        }
    }

    /**
     * List wrapper that GetPopupsDto uses as its data.
     */
    data class Popups(val popups: List<PopupDto>)
}
