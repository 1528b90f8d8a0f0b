/*
 * Describes one product with its money and point amounts and their units, and moves it through a
 * Parcel. writeToParcel emits eight values, and the Parcel constructor reads them back in the same
 * sequence. CREATOR hands that constructor to Android, and PointProducts holds a list of these
 * products.
 */
package tv.every.delishkitchen.core.model.point

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class PointProductsDto(
    val type: String,
    val id: Long,
    val money: Int,
    val moneyUnit: String,
    val point: Int,
    val pointUnit: String,
    val name: String,
    val imageUrl: String
) : Parcelable, Feedable {
    /**
     * Every string read here uses !!, so a null string in the Parcel throws instead of yielding a
     * product.
     */
    constructor(src: Parcel) : this(
        type = src.readString()!!,
        id = src.readLong(),
        money = src.readInt(),
        moneyUnit = src.readString()!!,
        point = src.readInt(),
        pointUnit = src.readString()!!,
        name = src.readString()!!,
        imageUrl = src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(type)
            writeLong(id)
            writeInt(money)
            writeString(moneyUnit)
            writeInt(point)
            writeString(pointUnit)
            writeString(name)
            writeString(imageUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointProductsDto> = object : Parcelable.Creator<PointProductsDto> {
            override fun createFromParcel(source: Parcel): PointProductsDto = PointProductsDto(source)

            override fun newArray(size: Int): Array<PointProductsDto?> = arrayOfNulls(size)
        }
    }

    data class PointProducts(
        val dotmoneyProducts: List<PointProductsDto>
    )
}
