/*
 * Holds a point balance split into total, free and paid counts, and parcels it as three ints that
 * are read back in the order they are written; Point wraps one balance.
 */
package tv.every.delishkitchen.core.model.point

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class PointDto(
    val total: Int,
    val free: Int,
    val paid: Int
) : Parcelable, Feedable {
    /**
     * The field order here must match writeToParcel, since a Parcel stores values without names or
     * tags.
     */
    constructor(src: Parcel) : this(
        total = src.readInt(),
        free = src.readInt(),
        paid = src.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(total)
            writeInt(free)
            writeInt(paid)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointDto> = object : Parcelable.Creator<PointDto> {
            override fun createFromParcel(source: Parcel): PointDto = PointDto(source)

            override fun newArray(size: Int): Array<PointDto?> = arrayOfNulls(size)
        }
    }

    data class Point(
        val point: PointDto
    )
}
