/*
 * Holds one check-in campaign, with its deadline state as an enum, and lets Android pass it
 * between components through a Parcel. writeToParcel writes the fields in declaration order and
 * stores the enum by its constant name. The CREATOR companion rebuilds the object by reading the
 * fields back in that same order, so the two lists must change together.
 */
package tv.every.delishkitchen.core.model.checkinCampaign

import android.os.Parcel
import android.os.Parcelable

data class CheckinCampaign(
    val id: Int,
    val title: String,
    val shop: String,
    val shopListUrl: String,
    val shopListLinkText: String,
    val note: String,
    val submissionCountLimit: Int,
    // enum value
    val deadlineStatus: DeadlineStatus,
    val keyVisualImageUrl: String,
    val openedAt: String,
    val closedAt: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(shop)
        out.writeString(shopListUrl)
        out.writeString(shopListLinkText)
        out.writeString(note)
        out.writeInt(submissionCountLimit)
        // Written as the constant name. createFromParcel restores it with valueOf, which throws if
        // no DeadlineStatus constant has that name.
        out.writeString(deadlineStatus.name)
        out.writeString(keyVisualImageUrl)
        out.writeString(openedAt)
        out.writeString(closedAt)
    }

    companion object CREATOR : Parcelable.Creator<CheckinCampaign> {
        override fun createFromParcel(parcel: Parcel): CheckinCampaign {
            // Reads must mirror writeToParcel's order exactly, because a Parcel has no field
            // names. Each !! throws if a string read comes back null.
            return CheckinCampaign(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                DeadlineStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CheckinCampaign?> {
            return arrayOfNulls(size)
        }
    }
}
