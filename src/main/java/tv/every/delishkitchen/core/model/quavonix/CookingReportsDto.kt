/*
 * Carries a cooking-report summary (rate average, star, total count and an optional report list)
 * and makes it Parcelable. The Parcel constructor reads a float, a float, an int and then the
 * typed list, in the same order that writeToParcel writes them.
 */
package tv.every.delishkitchen.core.model.quavonix

import android.os.Parcel
import android.os.Parcelable

data class CookingReportsDto(
    val rateAverage: Float,
    val star: Float,
    val totalReportCount: Int,
    val list: List<QuavoNixDto>?
) : Parcelable {
    constructor(src: Parcel) : this(
        src.readFloat(),
        src.readFloat(),
        src.readInt(),
        src.createTypedArrayList(QuavoNixDto.CREATOR)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.run {
            writeFloat(rateAverage)
            writeFloat(star)
            writeInt(totalReportCount)
            // A null list is written as a null marker, so createTypedArrayList returns null rather
            // than an empty list.
            writeTypedList(list)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CookingReportsDto> =
            object : Parcelable.Creator<CookingReportsDto> {
                override fun createFromParcel(source: Parcel): CookingReportsDto =
                    CookingReportsDto(source)

                override fun newArray(size: Int): Array<CookingReportsDto?> =
                    arrayOfNulls(size)
            }
    }
}
