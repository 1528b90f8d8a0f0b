/*
 * Holds a change-plan message (title, lead, plan list and button text) and makes it Parcelable.
 * writeToParcel writes the four fields in order, and CREATOR rebuilds the object through the
 * Parcel constructor.
 */
package tv.every.delishkitchen.core.model.premium

import android.os.Parcel
import android.os.Parcelable

data class PremiumChangePlanMessageDto(
    var title: String,
    var lead: String,
    var plans: List<PlanDto>,
    var buttonText: String
) : Parcelable {
    /**
     * Reads must match the order writeToParcel writes in. Any null string or list throws at the !!
     * check.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.createTypedArrayList(PlanDto.CREATOR)!!,
        src.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(lead)
        dest.writeTypedList(plans)
        dest.writeString(buttonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PremiumChangePlanMessageDto> = object : Parcelable.Creator<PremiumChangePlanMessageDto> {
            override fun createFromParcel(source: Parcel): PremiumChangePlanMessageDto = PremiumChangePlanMessageDto(source)
            override fun newArray(size: Int): Array<PremiumChangePlanMessageDto?> = arrayOfNulls(size)
        }
    }
}
