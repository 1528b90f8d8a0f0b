/*
 * Follows the same pattern for the integer state. It is a Parcelable whose only field is written
 * as one int in writeToParcel and read back by the Parcel constructor that CREATOR calls.
 */
package tv.every.delishkitchen.core.model.shopping

import android.os.Parcel
import android.os.Parcelable

data class PutShoppingItemState(val state: Int) : Parcelable {

    constructor(source: Parcel) : this(
        source.readInt()
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
        // up by reflection.
        @JvmField
        val CREATOR: Parcelable.Creator<PutShoppingItemState> =
            object : Parcelable.Creator<PutShoppingItemState> {
                override fun createFromParcel(source: Parcel): PutShoppingItemState =
                    PutShoppingItemState(source)

                override fun newArray(size: Int): Array<PutShoppingItemState?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(state)
    }
}
