/*
 * Holds one reward coupon's fields and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an instance through the
 * Parcel constructor, which must read them back in that same order. The nested Products class
 * wraps a page of coupons.
 */
package tv.every.delishkitchen.core.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class CouponDto(
        var id: String,
        var name: String,
        var additional: String,
        var thumbnailUrl: String,
        var brandName: String,
        var point: Int,
        var firstArrivals: String,
        var type: String
) : Parcelable {

    /**
     * Each read must match the write order in writeToParcel. A null string here throws a
     * NullPointerException through !!.
     */
    constructor(src: Parcel) : this(
            src.readString()!!,
            src.readString()!!,
            src.readString()!!,
            src.readString()!!,
            src.readString()!!,
            src.readInt(),
            src.readString()!!,
            src.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(name)
            writeString(additional)
            writeString(thumbnailUrl)
            writeString(brandName)
            // point is the only int and sits between brandName and firstArrivals, so moving it
            // shifts every later read.
            writeInt(point)
            writeString(firstArrivals)
            writeString(type)
        }
    }

    /** One page of reward products. */
    data class Products(
        val products: List<CouponDto>
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponDto> = object : Parcelable.Creator<CouponDto> {
            override fun createFromParcel(source: Parcel): CouponDto = CouponDto(source)
            override fun newArray(size: Int): Array<CouponDto?> = arrayOfNulls(size)
        }
    }
}
