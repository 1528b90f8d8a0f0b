/*
 * Shop record with its chain, links, optional products and follow flag, made Parcelable so it can
 * pass between Android components. writeToParcel and the Parcel constructor must list fields in
 * the same order, and CREATOR rebuilds instances from that stream.
 */
package tv.every.delishkitchen.core.model.zenvera

import android.os.Parcel
import android.os.Parcelable

data class ZenveraShopDto(
    var id: Long,
    var name: String,
    var chainName: String,
    var imageUrl: String?,
    var zenveraUrl: String,
    var zenveraProducts: List<ZenveraProductDto>?,
    var isFollowed: Boolean
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, and the !! on name, chainName and
     * zenveraUrl throws if a null was written there.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!,
        src.readString(),
        src.readString()!!,
        src.createTypedArrayList(ZenveraProductDto.CREATOR),
        src.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(chainName)
        dest.writeString(imageUrl)
        dest.writeString(zenveraUrl)
        // Pairs with createTypedArrayList in the constructor, so a null list comes back as null
        // and each product is rebuilt by ZenveraProductDto.CREATOR.
        dest.writeTypedList(zenveraProducts)
        dest.writeInt(if (isFollowed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ZenveraShopDto> = object : Parcelable.Creator<ZenveraShopDto> {
            override fun createFromParcel(source: Parcel): ZenveraShopDto {
                return ZenveraShopDto(source)
            }

            override fun newArray(size: Int): Array<ZenveraShopDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wrapper holding a single shop under the zenveraShop field.
     */
    data class ZenveraShop(val zenveraShop: ZenveraShopDto)
}
