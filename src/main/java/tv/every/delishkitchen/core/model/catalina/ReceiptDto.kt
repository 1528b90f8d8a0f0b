/*
 * Receipt record with an id, a status, a purchase time and a comment that can be passed through an
 * Android Parcel. writeToParcel writes the four fields in the same order that the secondary
 * constructor reads them back. CREATOR rebuilds instances from that stream.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

data class ReceiptDto(
        var id: Long,
        var status: Int,
        var purchasedAt: String?,
        var comment: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * The write order must match the constructor's reads, because a reordering would put the wrong
     * values into the fields when the receipt is read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeLong(id)
        parcel?.writeInt(status)
        parcel?.writeString(purchasedAt)
        parcel?.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptDto> = object : Parcelable.Creator<ReceiptDto> {
            override fun createFromParcel(parcel: Parcel): ReceiptDto {
                return ReceiptDto(parcel)
            }

            override fun newArray(size: Int): Array<ReceiptDto?> {
                return arrayOfNulls(size)
            }
        }
    }

}
