/*
 * Holds one point record (amounts added and remaining, with expiry and creation times kept as
 * strings) and lets it travel through a Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, and CREATOR hands that constructor to Android's Parcelable
 * machinery.
 */
package tv.every.delishkitchen.core.model.point

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.Feedable

data class ExpirationDatesDto(
    var id: Long,
    var action: String,
    var serviceId: Int,
    var pointType: Int,
    var pointAdded: Int,
    var pointRemained: Int,
    var expiredAt: String,
    var reason: String,
    var createdAt: String
) : Parcelable,
    Feedable {
    /**
     * Reads in the same order writeToParcel writes. Each !! throws on a null string, but every
     * String property is non-null, so a Parcel from writeToParcel never trips them.
     */
    constructor(src: Parcel) : this(
        id = src.readLong(),
        action = src.readString()!!,
        serviceId = src.readInt(),
        pointType = src.readInt(),
        pointAdded = src.readInt(),
        pointRemained = src.readInt(),
        expiredAt = src.readString()!!,
        reason = src.readString()!!,
        createdAt = src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(action)
        dest.writeInt(serviceId)
        dest.writeInt(pointType)
        dest.writeInt(pointAdded)
        dest.writeInt(pointRemained)
        dest.writeString(expiredAt)
        dest.writeString(reason)
        dest.writeString(createdAt)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Wraps a list that may be null and serves as the data payload of GetExpirationDatesDto.
     */
    data class ExpirationDates(
        val expirationDates: List<ExpirationDatesDto>?
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpirationDatesDto> = object :
            Parcelable.Creator<ExpirationDatesDto> {
            override fun createFromParcel(source: Parcel): ExpirationDatesDto {
                return ExpirationDatesDto(source)
            }

            override fun newArray(size: Int): Array<ExpirationDatesDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
