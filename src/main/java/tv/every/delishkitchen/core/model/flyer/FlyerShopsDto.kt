/*
 * Carries one shop's id, names, image and flyer URLs plus a follow flag across Android components
 * as a Parcelable. FlyerShops bundles a list of them, and CREATOR rebuilds each one through the
 * Parcel constructor.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class FlyerShopsDto(
    var id: String,
    var name: String,
    var chainName: String,
    var imageUrl: String,
    var flyerUrl: String,
    var isFollowed: Boolean
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them; each !! throws if the
     * parcel holds a null string.
     */
    constructor(src: Parcel) : this(
        src.readString()!!, // id
        src.readString()!!, // name
        src.readString()!!, // chainName
        src.readString()!!, // imageUrl
        src.readString()!!, // flyerUrl
        src.readByte() != 0.toByte() // isFollowed
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(chainName)
        writeString(imageUrl)
        writeString(flyerUrl)
        writeInt(if (isFollowed) 1 else 0)
    }

    /**
     * Wraps a list of shops, which keeps the class Parcelable-free.
     */
    data class FlyerShops(
        val flyerShops: List<FlyerShopsDto>
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlyerShopsDto> =
            object : Parcelable.Creator<FlyerShopsDto> {
                override fun createFromParcel(source: Parcel): FlyerShopsDto =
                    FlyerShopsDto(source)

                override fun newArray(size: Int): Array<FlyerShopsDto?> = arrayOfNulls(size)
            }
    }
}
