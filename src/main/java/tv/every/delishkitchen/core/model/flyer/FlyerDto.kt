/*
 * Holds one flyer's text, two image URLs, optional shufoo data and its shop, and makes it
 * Parcelable so it can travel in an Android Parcel. writeToParcel writes the fields in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR routes platform
 * unparceling through that constructor.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class FlyerDto(
    var id: String,
    var title: String,
    var description: String,
    var shufoo: ShufooDto?,
    var largeImageUrl: String,
    var smallImageUrl: String,
    var flyerShop: FlyerShopDto
) : Parcelable {
    
    data class Flyers(val flyers: List<FlyerDto>)

    /**
     * Reads must follow writeToParcel's order exactly, or every later field shifts. The !! calls
     * throw if a null arrives, so only shufoo may come back null.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readParcelable(ShufooDto::class.java.classLoader),
        src.readString()!!,
        src.readString()!!,
        src.readParcelable(FlyerShopDto::class.java.classLoader)!!
    )

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
        /**
         * shufoo may be null; writeParcelable records that, so readParcelable in the constructor
         * returns null.
         */
        dest.writeParcelable(shufoo, flags)
        dest.writeString(largeImageUrl)
        dest.writeString(smallImageUrl)
        dest.writeParcelable(flyerShop, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FlyerDto> = object :
            Parcelable.Creator<FlyerDto> {
            override fun createFromParcel(source: Parcel): FlyerDto =
                FlyerDto(source)

            override fun newArray(size: Int): Array<FlyerDto?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
