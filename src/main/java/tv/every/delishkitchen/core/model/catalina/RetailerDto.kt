/*
 * Holds one retailer's id, name, picture URL and registered flag, and makes it Parcelable so it
 * can be passed between Android components. writeToParcel writes the fields, the Parcel
 * constructor reads them back, and CREATOR hands that constructor to the framework.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class RetailerDto(var id: Long,
                       var name: String,
                       var pictureUrl: String,
                       var registered: Boolean) : Parcelable, Feedable {

    /** The retailers of one reply. */
    data class Retailers(
        val items: List<RetailerDto>
    )

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * would shift every later field. A null name or pictureUrl throws at the !! assertion.
     */
    constructor(src: Parcel) : this(
            src.readLong(),
            src.readString()!!,
            src.readString()!!,
            src.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(name)
            writeString(pictureUrl)
            writeInt((if (registered) 1 else 0))
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailerDto> = object : Parcelable.Creator<RetailerDto> {
            override fun createFromParcel(source: Parcel): RetailerDto = RetailerDto(source)
            override fun newArray(size: Int): Array<RetailerDto?> = arrayOfNulls(size)
        }
    }
}
