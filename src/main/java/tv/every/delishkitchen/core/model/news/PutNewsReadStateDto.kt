/*
 * Request body that holds one private sinceAt string and can be passed through Android Parcels.
 */
package tv.every.delishkitchen.core.model.news

import android.os.Parcel
import android.os.Parcelable

data class PutNewsReadStateDto(
    private val sinceAt: String
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel writes. The !! makes a null entry throw.
     */
    constructor(src: Parcel) : this(
        src.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(sinceAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PutNewsReadStateDto> = object : Parcelable.Creator<PutNewsReadStateDto> {
            override fun createFromParcel(source: Parcel): PutNewsReadStateDto {
                return PutNewsReadStateDto(source)
            }

            override fun newArray(size: Int): Array<PutNewsReadStateDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
