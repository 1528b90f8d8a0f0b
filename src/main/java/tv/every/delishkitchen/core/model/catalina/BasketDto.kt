/*
 * Describes one basket entry: its dates kept as strings, amount, status, a nested offer and a
 * retailer id. It can be parcelled and also shown as a feed item. The Parcel constructor reads the
 * fields in exactly the order writeToParcel writes them, and Basket wraps a list of these entries.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class BasketDto(
    var id: Long,
    var expiredAt: String,
    var updatedAt: String,
    var amount: Int,
    var comment: String,
    var status: Int,
    var offer: OfferDto,
    var retailerId: Long
) : Parcelable, Feedable {
    constructor(src: Parcel) : this(
        id = src.readLong(),
        expiredAt = src.readString()!!,
        updatedAt = src.readString()!!,
        amount = src.readInt(),
        comment = src.readString()!!,
        status = src.readInt(),
        offer = src.readParcelable<OfferDto>(OfferDto::class.java.classLoader)!!,
        retailerId = src.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(expiredAt)
        dest.writeString(updatedAt)
        dest.writeInt(amount)
        dest.writeString(comment)
        dest.writeInt(status)
        dest.writeParcelable(offer, flags)
        dest.writeLong(retailerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketDto> = object : Parcelable.Creator<BasketDto> {
            override fun createFromParcel(source: Parcel): BasketDto = BasketDto(source)
            override fun newArray(size: Int): Array<BasketDto?> = arrayOfNulls(size)
        }
    }

    data class Basket(
        val items: List<BasketDto>
    )
}
