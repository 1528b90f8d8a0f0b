/*
 * Describes one numbered recipe step with its description, point text and a nested VideoDto, and
 * flattens all four into a Parcel in declaration order.
 */
package tv.every.delishkitchen.core.model.recipe

import android.os.Parcel
import android.os.Parcelable

data class StepDto(
    var step: Int,
    var description: String,
    var point: String,
    var squareVideo: VideoDto
) : Parcelable {

    /**
     * The VideoDto class loader lets readParcelable find that type's CREATOR; a null video in the
     * Parcel fails the !! check.
     */
    constructor(src: Parcel) : this(
        src.readInt(),
        src.readString()!!,
        src.readString()!!,
        src.readParcelable<VideoDto>(VideoDto::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(step)
        dest.writeString(description)
        dest.writeString(point)
        // Passes the caller's flags on to the nested VideoDto.
        dest.writeParcelable(squareVideo, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepDto> = object : Parcelable.Creator<StepDto> {
            override fun createFromParcel(source: Parcel): StepDto = StepDto(source)
            override fun newArray(size: Int): Array<StepDto?> = arrayOfNulls(size)
        }
    }
}
