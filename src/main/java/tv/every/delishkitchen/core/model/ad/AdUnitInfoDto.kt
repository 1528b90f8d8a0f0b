/*
 * Holds an ad unit's name and id plus four optional slot or placement ids, and makes them
 * Parcelable so they can be passed in a Bundle or Intent. The Parcel constructor reads the six
 * strings back in the same order that writeToParcel writes them, and CREATOR lets the Android
 * framework rebuild instances from a parcel.
 */
package tv.every.delishkitchen.core.model.ad

import android.os.Parcel
import android.os.Parcelable

data class AdUnitInfoDto(
    val unitName: String,
    val id: String,
    val panglePlacementId: String? = null,
    val aspSlotId: String? = null,
    val fiveNativeSlotId: String? = null,
    val fiveBannerSlotId: String? = null
) : Parcelable {

    /**
     * The first two reads use !! because unitName and id are non-null, so a parcel holding null in
     * either place throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitName)
        parcel.writeString(id)
        parcel.writeString(panglePlacementId)
        parcel.writeString(aspSlotId)
        parcel.writeString(fiveNativeSlotId)
        parcel.writeString(fiveBannerSlotId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdUnitInfoDto> {
        override fun createFromParcel(parcel: Parcel): AdUnitInfoDto {
            return AdUnitInfoDto(parcel)
        }

        override fun newArray(size: Int): Array<AdUnitInfoDto?> {
            return arrayOfNulls(size)
        }
    }
}
