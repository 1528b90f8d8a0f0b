/*
 * Holds a rich popup's content, target screen and creative id, and lets Android parcel it. The
 * nullable text and URL fields come back as null after a round trip.
 */
package tv.every.delishkitchen.core.model.popup

import android.os.Parcel
import android.os.Parcelable

data class RichPopupDto(
    val id: Long,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val buttonText: String?,
    val buttonUrl: String?,
    val screen: String,
    val creativeId: Long
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; only screen must be non-null, otherwise this
     * read throws.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString()!!,
        src.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        writeString(description)
        writeString(imageUrl)
        writeString(buttonText)
        writeString(buttonUrl)
        writeString(screen)
        writeLong(creativeId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichPopupDto> = object : Parcelable.Creator<RichPopupDto> {
            override fun createFromParcel(source: Parcel): RichPopupDto = RichPopupDto(source)
            override fun newArray(size: Int): Array<RichPopupDto?> = arrayOfNulls(size)
        }
    }

    /**
     * List wrapper that GetRichPopupsDto uses as its data.
     */
    data class Popups(val richPopups: List<RichPopupDto>)

    /**
     * Single-popup wrapper that GetRichPopupDto uses as its data.
     */
    data class Popup(val richPopup: RichPopupDto)
}
