/*
 * Holds one discount offer with its title, subtitle, picture URL and basket, wallet and survey
 * flags, and lets it pass between Android components through a Parcel. writeToParcel flattens the
 * fields, and the Parcel constructor, reached through CREATOR, rebuilds an offer field by field.
 * The nested types wrap offers with paging counts, pair a page with categories, or hold a
 * recommendation list.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class OfferDto(
    var id: Long,
    var discountValue: Int,
    var title: String,
    var subtitle: String,
    var pictureUrl: String,
    var inBasket: Boolean,
    var inWallet: Boolean,
    var hasSurvey: Boolean
) : Parcelable, Feedable {

    /**
     * True only when both flags are set, so inBasket true with inWallet false gives false.
     */
    fun isUnderValidation() = this.inBasket && this.inWallet

    data class Offers(
        val items: List<OfferDto>,
        val page: Int,
        val perPage: Int,
        val total: Int
    )

    data class CategoryOffers(
        val categories: List<OfferCategoryDto>,
        val offers: Offers
    )

    data class RecommendOffers(
        val items: List<OfferDto>,
    )

    override fun describeContents(): Int = 0

    /**
     * A Parcel is read back sequentially with no field names, so this write order must stay in
     * step with the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeInt(discountValue)
            writeString(title)
            writeString(subtitle)
            writeString(pictureUrl)
            writeInt(if (inBasket) 1 else 0)
            writeInt(if (inWallet) 1 else 0)
            writeInt(if (hasSurvey) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDto> = object : Parcelable.Creator<OfferDto> {
            override fun createFromParcel(source: Parcel): OfferDto = OfferDto(source)

            override fun newArray(size: Int): Array<OfferDto?> = arrayOfNulls(size)
        }
    }

    /**
     * Each readString() result is asserted with !!, so a null string in the Parcel throws
     * NullPointerException.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        discountValue = src.readInt(),
        title = src.readString()!!,
        subtitle = src.readString()!!,
        pictureUrl = src.readString()!!,
        inBasket = src.readByte().toInt() != 0,
        inWallet = src.readByte().toInt() != 0,
        hasSurvey = src.readByte().toInt() != 0
    )
}
