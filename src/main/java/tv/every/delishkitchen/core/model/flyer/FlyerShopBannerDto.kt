/*
 * Holds a shop banner's id, image URL and link, and flattens them into an Android Parcel. The
 * Parcel constructor reads the three strings in the same order that writeToParcel writes them.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class FlyerShopBannerDto(
    var bannerId: String,
    var imageUrl: String,
    var link: String
) : Parcelable {
    /**
     * Each !! throws if the parcel held a null string, so all three fields must be non-null.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bannerId)
        dest.writeString(imageUrl)
        dest.writeString(link)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlyerShopBannerDto> = object : Parcelable.Creator<FlyerShopBannerDto> {
            override fun createFromParcel(source: Parcel): FlyerShopBannerDto =
                FlyerShopBannerDto(source)

            override fun newArray(size: Int): Array<FlyerShopBannerDto?> = arrayOfNulls(size)
        }
    }
}
