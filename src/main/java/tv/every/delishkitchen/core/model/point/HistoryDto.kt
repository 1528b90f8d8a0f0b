/*
 * Carries one point-history entry across Android parcel boundaries. The secondary constructor
 * rebuilds the fields from a Parcel in the same order writeToParcel writes them, and CREATOR hands
 * that constructor to the framework. History groups a list of these entries.
 */
package tv.every.delishkitchen.core.model.point

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class HistoryDto(
    var id: Long,
    var action: String,
    var serviceId: Int,
    var pointType: Int,
    var point: Int,
    var expiredAt: String?,
    var reason: String,
    var referenceId: Long,
    var createdAt: String
) : Parcelable, Feedable {
    /**
     * Reads must mirror writeToParcel's order and types. The !! on each non-null string throws if
     * a null string is read, so only expiredAt may come back null.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        action = src.readString()!!,
        serviceId = src.readInt(),
        pointType = src.readInt(),
        point = src.readInt(),
        expiredAt = src.readString(),
        reason = src.readString()!!,
        referenceId = src.readLong(),
        createdAt = src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(action)
            writeInt(serviceId)
            writeInt(pointType)
            writeInt(point)
            writeString(expiredAt)
            writeString(reason)
            writeLong(referenceId)
            writeString(createdAt)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryDto> = object : Parcelable.Creator<HistoryDto> {
            override fun createFromParcel(source: Parcel): HistoryDto = HistoryDto(source)

            override fun newArray(size: Int): Array<HistoryDto?> = arrayOfNulls(size)
        }
    }

    data class History(
        val history: List<HistoryDto>
    )
}
