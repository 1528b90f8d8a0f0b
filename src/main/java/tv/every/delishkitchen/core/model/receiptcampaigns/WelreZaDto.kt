/*
 * Campaign data passed between Android components as a Parcelable. The parcel constructor must
 * read fields in exactly the order writeToParcel writes them. A field added to one must be added
 * at the same position in the other, or every later field is misread.
 */
package tv.every.delishkitchen.core.model.receiptcampaigns

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

data class WelreZaDto(
    val id: Int,
    val surveyId: Long?,
    val title: String,
    val body: String?,
    val note: String,
    val keyVisualImageUrl: String,
    val presentImageUrl: String?,
    val autoFollowEnabled: Boolean,
    val category: Int,
    val rewardPoint: Int?,
    val remainingEntriesCount: Int,
    val remainingEntriesStatus: Int,
    val deadlineStatus: Int,
    val openedAt: String,
    val entryClosedAt: String?,
    val advertiser: AdvertiserDto,
) : Parcelable {
    /**
     * Non-null strings are asserted with !!, so a null in one of those slots throws. Nullable
     * strings are read as is.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(AdvertiserDto::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeValue(surveyId)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(note)
        parcel.writeString(keyVisualImageUrl)
        parcel.writeString(presentImageUrl)
        // Mirrors the readByte check in the parcel constructor.
        parcel.writeByte(if (autoFollowEnabled) 1 else 0)
        parcel.writeInt(category)
        parcel.writeValue(rewardPoint)
        parcel.writeInt(remainingEntriesCount)
        parcel.writeInt(remainingEntriesStatus)
        parcel.writeInt(deadlineStatus)
        parcel.writeString(openedAt)
        parcel.writeString(entryClosedAt)
        parcel.writeParcelable(advertiser, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WelreZaDto> {
        override fun createFromParcel(parcel: Parcel): WelreZaDto {
            return WelreZaDto(parcel)
        }

        override fun newArray(size: Int): Array<WelreZaDto?> {
            return arrayOfNulls(size)
        }
    }
}
