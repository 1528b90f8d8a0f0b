/*
 * Packs a live product into a Parcel by hand. writeToParcel writes the id and then three strings
 * in a fixed order, and Creator reads them back in that same order, so the two must change
 * together.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val id: Long,
    val name: String,
    val thumbnailUrl: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(thumbnailUrl)
        out.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // Fields are read in the order written by writeToParcel
            return Product(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
