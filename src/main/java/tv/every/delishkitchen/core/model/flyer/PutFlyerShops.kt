/*
 * Wraps a list of string ids in a Parcelable so it can travel through a Parcel and be rebuilt by
 * CREATOR. The String constructor turns a single id into a one-element list.
 */
package tv.every.delishkitchen.core.model.flyer

import android.os.Parcel
import android.os.Parcelable

data class PutFlyerShops(
        private val ids: List<String>
) : Parcelable {

    constructor(ids: String) : this(listOf(ids))

    /**
     * Reads back the list that writeToParcel stores with writeStringList. Since ids is non-null,
     * the !! holds for parcels written by this class.
     */
    constructor(src: Parcel) : this(src.createStringArray()!!.toList())

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as a string list so that createStringArray can read it back
        dest.writeStringList(ids)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PutFlyerShops> {
            override fun createFromParcel(source: Parcel) = PutFlyerShops(source)
            override fun newArray(size: Int): Array<PutFlyerShops?> = arrayOfNulls(size)
        }
    }
}
