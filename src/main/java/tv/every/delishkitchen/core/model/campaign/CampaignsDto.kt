/*
 * Carries a link and an image URL between Android components by flattening both strings into a
 * Parcel and rebuilding them through CREATOR, always in the same order.
 */
package tv.every.delishkitchen.core.model.campaign

import android.os.Parcel
import android.os.Parcelable

data class CampaignsDto(
    val link: String,
    val imageUrl: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them, and a null string fails the !!
     * check.
     */
    constructor(src: Parcel) : this(
        link = src.readString()!!,
        imageUrl = src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(link)
        dest.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignsDto> = object : Parcelable.Creator<CampaignsDto> {
            override fun createFromParcel(source: Parcel): CampaignsDto = CampaignsDto(source)
            override fun newArray(size: Int): Array<CampaignsDto?> = arrayOfNulls(size)
        }
    }
}
