/*
 * Describes a flyer shop with its chain, images, follow state, products, flyers and optional
 * banner, and makes it Parcelable so it can be passed between Android components. The Parcel
 * constructor reads values in the sequence writeToParcel writes them, and hands the nested lists
 * and the banner to their own CREATORs. Two small wrappers hold either a list of shops or a single
 * shop.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class FlyerShopDto(
    var id: String,
    var name: String,
    var chainId: String,
    var chainName: String,
    var imageUrl: String?,
    var flyerUrl: String?,
    var isFollowed: Boolean,
    var isNavit: Boolean,
    var flyerProducts: MutableList<FlyerProductDto>?,
    var flyers: MutableList<FlyerDto>?,
    var hasSalesItems: Boolean,
    var hasFlyer: Boolean,
    var banner: FlyerShopBannerDto?
) : Parcelable {
    /**
     * Each !! on the first four strings throws if a null was read. createTypedArrayList returns
     * null when writeTypedList was given a null list.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString(),
        src.readString(),
        src.readByte().toInt() != 0,
        src.readByte().toInt() != 0,
        src.createTypedArrayList(FlyerProductDto.CREATOR),
        src.createTypedArrayList(FlyerDto.CREATOR),
        src.readByte().toInt() != 0,
        src.readByte().toInt() != 0,
        src.readParcelable(FlyerShopBannerDto::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(chainId)
        dest.writeString(chainName)
        dest.writeString(imageUrl)
        dest.writeString(flyerUrl)
        dest.writeInt(if (isFollowed) 1 else 0)
        dest.writeInt(if (isNavit) 1 else 0)
        dest.writeTypedList(flyerProducts)
        dest.writeTypedList(flyers)
        dest.writeInt(if (hasSalesItems) 1 else 0)
        dest.writeInt(if (hasFlyer) 1 else 0)
        // writeParcelable stores the class name ahead of the banner's fields, so the reader passes
        // a class loader to rebuild it. A missing banner is written as null.
        dest.writeParcelable(banner, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlyerShopDto> = object : Parcelable.Creator<FlyerShopDto> {
            override fun createFromParcel(source: Parcel): FlyerShopDto = FlyerShopDto(source)
            override fun newArray(size: Int): Array<FlyerShopDto?> = arrayOfNulls(size)
        }
    }

    data class FlyerShops(
        val flyerShops: MutableList<FlyerShopDto>
    )

    data class FlyerShop(
        val flyerShop: FlyerShopDto
    )
}
