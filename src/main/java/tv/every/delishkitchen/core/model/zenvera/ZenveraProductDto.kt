/*
 * Product record that can be passed between Android components as a Parcelable. writeToParcel
 * writes eleven values in declaration order, and the Parcel constructor reads them back in the
 * same order. Changing the order on only one side shifts every later field. A product may hold a
 * section that itself lists products, so parcelling can recurse through ZenveraProductSectionDto.
 */
package tv.every.delishkitchen.core.model.zenvera

import android.os.Parcel
import android.os.Parcelable

data class ZenveraProductDto(
    var id: String,
    var name: String,
    var keyword: String,
    var priceUnitAndProductionArea: String,
    var price: Int,
    var taxInclude: Boolean,
    var comment: String?,
    var imageUrl: String?,
    var squareImageUrl: String?,
    var productSection: ZenveraProductSectionDto?,
    var zenveraShop: ZenveraShopDto?
) : Parcelable {
    /**
     * The four leading strings are forced non-null; null optional strings and null nested objects
     * come back as null.
     */
    constructor(src: Parcel) : this(
        id = src.readString()!!,
        name = src.readString()!!,
        keyword = src.readString()!!,
        priceUnitAndProductionArea = src.readString()!!,
        price = src.readInt(),
        taxInclude = src.readByte() != 0.toByte(),
        comment = src.readString(),
        imageUrl = src.readString(),
        squareImageUrl = src.readString(),
        productSection = src.readParcelable(ZenveraProductSectionDto::class.java.classLoader),
        zenveraShop = src.readParcelable(ZenveraShopDto::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(keyword)
        writeString(priceUnitAndProductionArea)
        writeInt(price)
        // Stored as 1 or 0; the constructor reads it back as a byte and treats any nonzero value
        // as true.
        writeInt(if (taxInclude) 1 else 0)
        writeString(comment)
        writeString(imageUrl)
        writeString(squareImageUrl)
        writeParcelable(productSection, flags)
        writeParcelable(zenveraShop, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenveraProductDto> = object : Parcelable.Creator<ZenveraProductDto> {
            override fun createFromParcel(source: Parcel): ZenveraProductDto = ZenveraProductDto(source)

            override fun newArray(size: Int): Array<ZenveraProductDto?> = arrayOfNulls(size)
        }
    }
}
