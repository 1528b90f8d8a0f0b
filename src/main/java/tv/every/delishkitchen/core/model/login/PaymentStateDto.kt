/*
 * Carries a user's subscription and payment details and passes them between Android components as
 * a Parcelable. The helpers match premiumType against ChargeType values and match currentState or
 * pastState against PlanType.PREMIUM.key, so callers never compare the raw strings themselves.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must handle the fields in the
 * same order.
 */
package tv.every.delishkitchen.core.model.login

import android.os.Parcel
import android.os.Parcelable
import app.menu.ChargeType
import app.menu.PlanType

data class PaymentStateDto(
    var userId: Long,
    var currentState: String,
    var pastState: String,
    var platform: String,
    var carrier: String,
    var purchasedAt: String,
    var expiresAt: String,
    var isCharged: Boolean,
    var isFreeTrial: Boolean,
    var isAutoRenew: Boolean,
    var premiumType: String,
    var isChangePlanEnabled: Boolean
) : Parcelable {

    /**
     * True only on an exact, case-sensitive match with ChargeType.PAYMENT.value; an unknown type
     * gives false.
     */
    fun isPayment(): Boolean {
        return premiumType == ChargeType.PAYMENT.value
    }

    fun isPreInstall(): Boolean {
        return premiumType == ChargeType.PREINSTALL.value
    }

    fun isChangePlanEnabledUser(): Boolean {
        return isChangePlanEnabled
    }

    fun isChargedUser(): Boolean {
        return isCharged
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order. A new field needs a matching read at the same position
     * in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(currentState)
        dest.writeString(pastState)
        dest.writeString(platform)
        dest.writeString(carrier)
        dest.writeString(purchasedAt)
        dest.writeString(expiresAt)
        dest.writeInt(if (isCharged) 1 else 0)
        dest.writeInt(if (isFreeTrial) 1 else 0)
        dest.writeInt(if (isAutoRenew) 1 else 0)
        dest.writeString(premiumType)
        dest.writeInt(if (isChangePlanEnabled) 1 else 0)
    }

    /**
     * Each !! throws if a null string was stored, because these properties are non-null.
     */
    constructor(src: Parcel) : this(
        userId = src.readLong(),
        currentState = src.readString()!!,
        pastState = src.readString()!!,
        platform = src.readString()!!,
        carrier = src.readString()!!,
        purchasedAt = src.readString()!!,
        expiresAt = src.readString()!!,
        isCharged = src.readByte() != 0.toByte(),
        isFreeTrial = src.readByte() != 0.toByte(),
        isAutoRenew = src.readByte() != 0.toByte(),
        premiumType = src.readString()!!,
        isChangePlanEnabled = src.readByte() != 0.toByte()
    )

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStateDto> = object : Parcelable.Creator<PaymentStateDto> {
            override fun createFromParcel(source: Parcel): PaymentStateDto {
                return PaymentStateDto(source)
            }

            override fun newArray(size: Int): Array<PaymentStateDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun isPremium(): Boolean {
        return currentState == PlanType.PREMIUM.key
    }

    fun isPremiumAtPast(): Boolean {
        return pastState == PlanType.PREMIUM.key
    }

    /**
     * Ads show only for a non-payment user when the caller does not hide them. For example, a
     * PAYMENT premiumType gives false whatever hideAds is.
     */
    fun shouldShowDisplayAds(hideAds: Boolean): Boolean {
        return !isPayment() && !hideAds
    }

    data class PaymentState(val paymentState: PaymentStateDto)
}
