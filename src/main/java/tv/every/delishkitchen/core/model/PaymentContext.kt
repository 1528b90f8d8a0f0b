/*
 * Holds premium-payment settings in a data class that Android can pass between components through
 * a Parcel. writeToParcel writes the fields in declaration order, and the Parcel constructor reads
 * them back in that same order. Adding, removing or reordering a field means changing both places
 * together.
 */
package tv.every.delishkitchen.core.model

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.premium.PremiumChangePlanMessageDto

data class PaymentContext(
  var enabled: Boolean,
  var favoriteLimit: Int,
  var favoriteRemaining: Int,
  var trialCampaignId: Int,
  var premiumButtonText: String,
  var premiumButtonSubtext: String,
  var premiumTerms: String,
  var recipeButtonText: String,
  var nutrientButtonText: String,
  var premiumPopupImageUrl: String,
  var premiumPopupButtonText: String,
  var premiumProductId: String,
  var premiumPrice: Double,
  var premiumFreeTrialPeriodText: String,
  var premiumFavoriteBannerImageUrl: String,
  var premiumChangePlanMessage: PremiumChangePlanMessageDto
) : Parcelable {
  /**
   * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Each !!
   * throws if a string or the nested message was written as null.
   */
  constructor(
    src: Parcel
  ) : this(
    src.readInt() != 0,
    src.readInt(),
    src.readInt(),
    src.readInt(),
    src.readString()!!,
    src.readString()!!,
    src.readString()!!,
    src.readString()!!,
    src.readString()!!,
    src.readString()!!,
    src.readString()!!,
    src.readString()!!,
    src.readDouble(),
    src.readString()!!,
    src.readString()!!,
    src.readParcelable<PremiumChangePlanMessageDto>(PremiumChangePlanMessageDto::class.java.classLoader)!!
  )
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The boolean is written as 1 or 0, and the constructor treats any nonzero value as true.
    dest.writeInt(if (enabled) 1 else 0)
    dest.writeInt(favoriteLimit)
    dest.writeInt(favoriteRemaining)
    dest.writeInt(trialCampaignId)
    dest.writeString(premiumButtonText)
    dest.writeString(premiumButtonSubtext)
    dest.writeString(premiumTerms)
    dest.writeString(recipeButtonText)
    dest.writeString(nutrientButtonText)
    dest.writeString(premiumPopupImageUrl)
    dest.writeString(premiumPopupButtonText)
    dest.writeString(premiumProductId)
    dest.writeDouble(premiumPrice)
    dest.writeString(premiumFreeTrialPeriodText)
    dest.writeString(premiumFavoriteBannerImageUrl)
    // The nested message must itself be Parcelable, and the constructor passes its class loader
    // when reading it back.
    dest.writeParcelable(premiumChangePlanMessage, flags)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android looks up by name when unparceling
     * this class.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<PaymentContext> = object : Parcelable.Creator<PaymentContext> {
      override fun createFromParcel(source: Parcel): PaymentContext = PaymentContext(source)
      override fun newArray(size: Int): Array<PaymentContext?> = arrayOfNulls(size)
    }
  }
}
