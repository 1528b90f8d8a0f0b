/*
 * Carries one offer history entry, with its nested offer and receipt, and makes it Parcelable. The
 * Parcel constructor reads fields in the order writeToParcel writes them, and CREATOR connects the
 * two. History groups entries with an amount and a count.
 */
package tv.every.delishkitchen.core.model.catalina

import android.os.Parcel
import android.os.Parcelable

data class OfferHistoryDto(
  var id: Long,
  var expiredAt: String,
  var updatedAt: String,
  var amount: Int,
  var comment: String,
  var retailerId: Long,
  var status: Int,
  var offer: OfferDto,
  var receipt: ReceiptDto,
  var historyStatus: String
) : Parcelable {

  /**
   * Each string and nested parcelable is asserted non-null, so a Parcel lacking one throws.
   */
  constructor(src: Parcel) : this(
    src.readLong(),
    src.readString()!!,
    src.readString()!!,
    src.readInt(),
    src.readString()!!,
    src.readLong(),
    src.readInt(),
    src.readParcelable(OfferDto::class.java.classLoader)!!,
    src.readParcelable(ReceiptDto::class.java.classLoader)!!,
    src.readString()!!
  )

  override fun describeContents() = 0

  /**
   * Keep this order matched to the Parcel constructor, or values shift into wrong fields.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest?.writeLong(id)
    dest?.writeString(expiredAt)
    dest?.writeString(updatedAt)
    dest?.writeInt(amount)
    dest?.writeString(comment)
    dest?.writeLong(retailerId)
    dest?.writeInt(status)
    dest?.writeParcelable(offer, flags)
    dest?.writeParcelable(receipt, flags)
    dest?.writeString(historyStatus)
  }

  data class History(
    val amount: Int,
    val count: Int,
    val items: List<OfferHistoryDto>
  )

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OfferHistoryDto> {
      override fun createFromParcel(source: Parcel): OfferHistoryDto = OfferHistoryDto(source)
      override fun newArray(size: Int): Array<OfferHistoryDto?> = arrayOfNulls(size)
    }
  }
}
