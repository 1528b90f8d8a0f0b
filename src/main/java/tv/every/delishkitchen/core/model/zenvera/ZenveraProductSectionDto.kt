/*
 * Product section with heading text, a type, an optional url and an optional product list, made
 * parcelable so it can travel inside a product or on its own. Its four fields are written and read
 * in the same order. Each element of the list is rebuilt through ZenveraProductDto.CREATOR.
 */
package tv.every.delishkitchen.core.model.zenvera

import android.os.Parcel
import android.os.Parcelable

data class ZenveraProductSectionDto(
    var text: String,
    var type: String,
    var url: String?,
    var zenveraProducts: List<ZenveraProductDto>?
) : Parcelable {
    constructor(src: Parcel) : this(
        text = src.readString()!!,
        type = src.readString()!!,
        url = src.readString(),
        zenveraProducts = src.createTypedArrayList(ZenveraProductDto.CREATOR)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(type)
        writeString(url)
        // A null list is written as a marker that createTypedArrayList turns back into null.
        writeTypedList(zenveraProducts)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenveraProductSectionDto> =
            object : Parcelable.Creator<ZenveraProductSectionDto> {
                override fun createFromParcel(source: Parcel): ZenveraProductSectionDto =
                    ZenveraProductSectionDto(source)

                override fun newArray(size: Int): Array<ZenveraProductSectionDto?> = arrayOfNulls(size)
            }
    }

    data class ProductSections(
        val productSections: List<ZenveraProductSectionDto>?
    )
}
