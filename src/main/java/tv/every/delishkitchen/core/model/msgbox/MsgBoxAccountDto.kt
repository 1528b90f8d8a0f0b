package tv.every.delishkitchen.core.model.msgbox

import android.os.Parcel
import android.os.Parcelable

/** One account of the message box list, with its latest message summary and unread count. */
data class MsgBoxAccountDto(
    val accountId: Long,
    val name: String,
    val image: String,
    val summary: String,
    val publishedAt: String,
    val unreadCount: Int,
    val config: MsgBoxAccountNotificationSettingDto,
) : Parcelable {
    /** The account as the message list shows it; the account list carries no advertiser. */
    fun toMsgBoxMessageAccountDto() = MsgBoxMessageAccountDto(accountId, name, image, null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(accountId)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(summary)
        dest.writeString(publishedAt)
        dest.writeInt(unreadCount)
        dest.writeByte(if (config.pushEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MsgBoxAccountDto> {
        override fun createFromParcel(src: Parcel) = MsgBoxAccountDto(
            src.readLong(), src.readString()!!, src.readString()!!, src.readString()!!,
            src.readString()!!, src.readInt(), MsgBoxAccountNotificationSettingDto(src.readByte() != 0.toByte()),
        )

        override fun newArray(size: Int) = arrayOfNulls<MsgBoxAccountDto>(size)
    }
}
