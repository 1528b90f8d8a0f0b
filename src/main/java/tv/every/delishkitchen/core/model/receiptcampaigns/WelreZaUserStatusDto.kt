/*
 * Carries an optional expiry string and three boolean flags and implements Parcelable by hand. The
 * Parcel constructor reads one string and then three bytes, in the same order that writeToParcel
 * writes them, with each flag stored as 1 or 0.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import android.os.Parcel
import android.os.Parcelable

data class WelreZaUserStatusDto(
    var entryExpiresAt: String?,
    val uploadedReceipt: Boolean,
    val submittedSurvey: Boolean,
    val submitted: Boolean
) : Parcelable {

    /**
     * Any nonzero byte reads as true. Reordering the reads here without reordering the writes in
     * writeToParcel would shift every flag into the wrong field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryExpiresAt)
        parcel.writeByte(if (uploadedReceipt) 1 else 0)
        parcel.writeByte(if (submittedSurvey) 1 else 0)
        parcel.writeByte(if (submitted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, Kotlin exposes it as the static CREATOR field that
     * the Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<WelreZaUserStatusDto> {
        override fun createFromParcel(parcel: Parcel): WelreZaUserStatusDto {
            return WelreZaUserStatusDto(parcel)
        }

        override fun newArray(size: Int): Array<WelreZaUserStatusDto?> {
            return arrayOfNulls(size)
        }
    }
}
