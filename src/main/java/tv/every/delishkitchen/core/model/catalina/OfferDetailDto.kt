/*
 * Holds the full details of one offer, including its retailer and related offers, and flattens it
 * into a Parcel and back. The parcel constructor reads fields strictly in the order writeToParcel
 * writes them, so adding or reordering a field means changing both methods together.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

data class OfferDetailDto(
    var id: Long,
    var discountValue: Int,
    var pictureUrl: String,
    var title: String,
    var subtitle: String,
    var inBasket: Boolean,
    var inWallet: Boolean,
    var overview: String,
    var disclaimer: String,
    val carouselPictures: List<String>?,
    var detailUrl: String,
    val relatedOffers: List<OfferDto>?,
    var retailer: RetailerDto
) : Parcelable {
    /**
     * Each non-null string and the retailer are asserted with !!, so a null in the parcel for any
     * of them makes reading throw; only the two lists may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readString()!!,
        parcel.createTypedArrayList(OfferDto.CREATOR),
        parcel.readParcelable(RetailerDto::class.java.classLoader)!!
    )

    /**
     * True only when the offer is both in the basket and in the wallet; if either flag is false
     * the result is false.
     */
    fun isUnderValidation(): Boolean {
        return inBasket && inWallet
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(discountValue)
        parcel.writeString(pictureUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeInt(if (inBasket) 1 else 0)
        parcel.writeInt(if (inWallet) 1 else 0)
        parcel.writeString(overview)
        parcel.writeString(disclaimer)
        parcel.writeStringList(carouselPictures)
        parcel.writeString(detailUrl)
        // Entries are written with OfferDto's own parceling so the constructor can rebuild them
        // through OfferDto.CREATOR.
        parcel.writeTypedList(relatedOffers)
        parcel.writeParcelable(retailer, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailDto> = object : Parcelable.Creator<OfferDetailDto> {
            override fun createFromParcel(parcel: Parcel): OfferDetailDto {
                return OfferDetailDto(parcel)
            }

            override fun newArray(size: Int): Array<OfferDetailDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
