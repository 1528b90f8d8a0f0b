/*
 * Announcement carries the details of one announcement tied to a live (ids, texts, image URL,
 * schedule strings, state and an optional advertiser) and can be passed through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, because a
 * Parcel stores values by position and not by name.
 */
package tv.every.delishkitchen.core.model.live

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class Announcement(
    val id: Long,
    val liveId: Long,
    val title: String,
    val description: String,
    val keyVisualImageUrl: String,
    val content: String,
    val startAt: String,
    val endAt: String,
    val state: LiveState,
    val advertiser: AdvertiserDto?
) : Parcelable {

    /**
     * Field order here is the wire format. Any field that is added or moved must change the same
     * way in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(liveId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(keyVisualImageUrl)
        parcel.writeString(content)
        parcel.writeString(startAt)
        parcel.writeString(endAt)
        // The enum is stored by its constant name. On read, valueOf throws if the name is not a
        // LiveState constant.
        parcel.writeString(state.name)
        // The advertiser may be null. writeParcelable records this, and readParcelable gives back
        // null in that case.
        parcel.writeParcelable(advertiser, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            // The non-null !! reads hold for parcels written by writeToParcel, since every String
            // field is non-null.
            return Announcement(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                LiveState.valueOf(parcel.readString()!!),
                parcel.readParcelable(Announcement::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = Creator()
    }
}
