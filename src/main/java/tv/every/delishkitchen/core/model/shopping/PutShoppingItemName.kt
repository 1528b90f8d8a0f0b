/*
 * Makes a single item name Parcelable by writing and reading one string.
 */
package tv.every.delishkitchen.core.model.shopping

import android.os.Parcel
import android.os.Parcelable

data class PutShoppingItemName(
    val name: String
) : Parcelable {
    /**
     * Reads back the string that writeToParcel wrote, and a null read throws NullPointerException
     * through !!.
     */
    constructor(src: Parcel) : this(
        src.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PutShoppingItemName> =
            object : Parcelable.Creator<PutShoppingItemName> {
                override fun createFromParcel(source: Parcel): PutShoppingItemName = PutShoppingItemName(source)

                override fun newArray(size: Int): Array<PutShoppingItemName?> = arrayOfNulls(size)
            }
    }
}
