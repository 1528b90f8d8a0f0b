/*
 * Wraps one integer, num, as a Parcelable. writeToParcel writes it as a single int and the Parcel
 * constructor reads it back, so the write and read order must stay matched.
 */
package tv.every.delishkitchen.core.model.shopping

import android.os.Parcel
import android.os.Parcelable

data class PutShoppingItemNum(val num: Int) : Parcelable {

    /**
     * Reads exactly one int, mirroring writeToParcel. Adding a field means changing both methods
     * in the same order.
     */
    constructor(source: Parcel) : this(
        source.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutShoppingItemNum> =
            object : Parcelable.Creator<PutShoppingItemNum> {
                override fun createFromParcel(source: Parcel): PutShoppingItemNum =
                    PutShoppingItemNum(source)

                override fun newArray(size: Int): Array<PutShoppingItemNum?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(num)
    }
}
