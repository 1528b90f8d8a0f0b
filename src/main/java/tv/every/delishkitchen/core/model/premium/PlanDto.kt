/*
 * Holds a plan title and price as strings and makes them Parcelable, writing and reading both
 * fields in the same order.
 */
package tv.every.delishkitchen.core.model.premium

import android.os.Parcel
import android.os.Parcelable

data class PlanDto(
    var title: String,
    var price: String
) : Parcelable {
    /**
     * Reads title then price, matching writeToParcel; a null string in the parcel throws.
     */
    constructor(src: Parcel) : this(src.readString()!!, src.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDto> = object : Parcelable.Creator<PlanDto> {
            override fun createFromParcel(source: Parcel): PlanDto = PlanDto(source)
            override fun newArray(size: Int): Array<PlanDto?> = arrayOfNulls(size)
        }
    }
}
