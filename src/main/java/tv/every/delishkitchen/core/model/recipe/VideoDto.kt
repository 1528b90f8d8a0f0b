/*
 * Makes a video URL and poster URL pair Parcelable, writing and reading both strings in the same
 * fixed order.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class VideoDto(
    var url: String, // 動画
    var posterUrl: String // 動画のポスター
) : Parcelable {

    /**
     * Reads url then posterUrl to match writeToParcel; a null string throws through the !! checks.
     */
    constructor(src: Parcel) : this(src.readString()!!, src.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(posterUrl)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoDto> =
            object : Parcelable.Creator<VideoDto> {
                override fun createFromParcel(source: Parcel): VideoDto {
                    return VideoDto(source)
                }

                override fun newArray(size: Int): Array<VideoDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
