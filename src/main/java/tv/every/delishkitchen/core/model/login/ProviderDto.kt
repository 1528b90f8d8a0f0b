/*
 * Holds a login provider's app id, uid, token and secret, and lets them cross Android component
 * boundaries as a Parcelable.
 */
package tv.every.delishkitchen.core.model.login

import android.os.Parcel
import android.os.Parcelable

data class ProviderDto(
    var appId: String?,
    var uid: String?,
    var token: String,
    var secret: String?
) : Parcelable {

    /**
     * Reads the four strings in the same order that writeToParcel writes them. A null token read
     * here throws, because token is non-null.
     */
    constructor(src: Parcel) : this(
        src.readString(),
        src.readString(),
        src.readString()!!,
        src.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appId)
        dest.writeString(uid)
        dest.writeString(token)
        dest.writeString(secret)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderDto> = object : Parcelable.Creator<ProviderDto> {
            override fun createFromParcel(source: Parcel): ProviderDto = ProviderDto(source)
            override fun newArray(size: Int): Array<ProviderDto?> = arrayOfNulls(size)
        }
    }
}
