/*
 * Carries one notification setting across a Parcel. Fields are written as kind, title,
 * description, enabled and read back by the Parcel constructor in that order.
 */
package tv.every.delishkitchen.core.model.notification

import android.os.Parcel
import android.os.Parcelable

data class NotificationDto(
    val kind: Int,
    val title: String,
    val description: String,
    var enabled: Boolean
) : Parcelable {
    /**
     * Wraps a list of settings; nothing prevents the list from being empty.
     */
    data class Configs(
        val configs: List<NotificationDto>
    )

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readByte() != 0.toByte()
    )

    /**
     * Copies all four fields and adds the permission flag supplied by the caller.
     */
    fun toEntity(isAllowNotificationPermission: Boolean): NotificationEntity {
        return NotificationEntity(kind, title, description, enabled, isAllowNotificationPermission)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(kind)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationDto> = object : Parcelable.Creator<NotificationDto> {
            override fun createFromParcel(source: Parcel): NotificationDto {
                return NotificationDto(source)
            }

            override fun newArray(size: Int): Array<NotificationDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
