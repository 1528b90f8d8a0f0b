/*
 * Holds one flyer product's text, price fields, optional label and image URLs, section and shop,
 * and makes it Parcelable. writeToParcel and the Parcel constructor share one field order, and
 * CREATOR sends platform unparceling to that constructor. FlyerProducts only wraps a list of
 * products.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class FlyerProductDto(
    var id: String,
    var name: String,
    var keyword: String,
    var description: String,
    var priceType: Int,
    var priceValue: Int,
    var comment: String,
    var label: String?,
    var imageUrl: String?,
    var squareImageUrl: String?,
    var productSection: ProductSectionDto,
    var flyerShop: FlyerShopDto
) : Parcelable {

    data class FlyerProducts(val flyerProducts: List<FlyerProductDto>)

    /**
     * The two readInt calls sit after the fourth string to match the writeInt positions. label,
     * imageUrl and squareImageUrl are read without !!, so null survives the round trip. The other
     * strings and both nested parcelables throw if null.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readInt(),
        src.readInt(),
        src.readString()!!,
        src.readString(),
        src.readString(),
        src.readString(),
        src.readParcelable(ProductSectionDto::class.java.classLoader)!!,
        src.readParcelable(FlyerShopDto::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(keyword)
            writeString(description)
            writeInt(priceType)
            writeInt(priceValue)
            writeString(comment)
            // writeString accepts null, so these nullable fields still keep their slots and later
            // fields stay aligned.
            writeString(label)
            writeString(imageUrl)
            writeString(squareImageUrl)
            writeParcelable(productSection, flags)
            writeParcelable(flyerShop, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlyerProductDto> {
            override fun createFromParcel(source: Parcel): FlyerProductDto =
                FlyerProductDto(source)

            override fun newArray(size: Int): Array<FlyerProductDto?> =
                arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
