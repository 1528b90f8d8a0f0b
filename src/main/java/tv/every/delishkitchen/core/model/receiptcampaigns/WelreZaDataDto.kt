/*
 * Pairs a WelreZaDto with a WelreZaUserStatusDto so both can travel together in a Parcel. Each is
 * written as a nested Parcelable, and the parcel constructor reads them back in the same order.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import android.os.Parcel
import android.os.Parcelable

data class WelreZaDataDto(
    val welreZa: WelreZaDto,
    val welreZaUserStatus: WelreZaUserStatusDto
) : Parcelable {
    /**
     * Reads must follow the write order below. The !! throws if either entry comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(WelreZaDto::class.java.classLoader)!!,
        parcel.readParcelable(WelreZaUserStatusDto::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(welreZa, flags)
        parcel.writeParcelable(welreZaUserStatus, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelreZaDataDto> {
        override fun createFromParcel(parcel: Parcel): WelreZaDataDto {
            return WelreZaDataDto(parcel)
        }

        override fun newArray(size: Int): Array<WelreZaDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
