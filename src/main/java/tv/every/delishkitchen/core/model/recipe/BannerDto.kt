/*
 * Holds a banner's id, image URL and link. It is parcelled by writing the Long and then the two
 * strings, which the Parcel constructor reads back in the same order.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class BannerDto(
    var id: Long,

    var imageUrl: String,

    var link: String
) : Parcelable {
    /**
     * Both strings are read with !!, so a parcel that holds a null string throws
     * NullPointerException instead of producing a banner.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(imageUrl)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerDto> = object : Parcelable.Creator<BannerDto> {
            override fun createFromParcel(source: Parcel): BannerDto = BannerDto(source)

            override fun newArray(size: Int): Array<BannerDto?> = arrayOfNulls(size)
        }
    }
}
