/*
 * Holds a section's type, text and optional list of FlyerProductDto items, and makes it
 * Parcelable. The nested product list is written and read through FlyerProductDto.CREATOR.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class ProductSectionDto(
    var type: String,
    var text: String,
    var flyerProducts: MutableList<FlyerProductDto>?
) : Parcelable {
    data class ProductSections(
        val productSections: List<ProductSectionDto>
    )

    /**
     * If the list was null when written, writeTypedList stores that null state, and
     * createTypedArrayList then returns null.
     */
    constructor(src: Parcel) : this(
        src.readString()!!, // type
        src.readString()!!, // text
        src.createTypedArrayList(FlyerProductDto.CREATOR) // flyerProducts
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(text)
        writeTypedList(flyerProducts)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSectionDto> =
            object : Parcelable.Creator<ProductSectionDto> {
                override fun createFromParcel(source: Parcel): ProductSectionDto =
                    ProductSectionDto(source)

                override fun newArray(size: Int): Array<ProductSectionDto?> = arrayOfNulls(size)
            }
    }
}
