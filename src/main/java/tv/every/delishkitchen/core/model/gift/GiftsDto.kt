/*
 * Gift entry made of a type, an option and string parameters, which Android can pass between
 * components as a Parcelable.
 */
package tv.every.delishkitchen.core.model.gift

import android.os.Parcel
import android.os.Parcelable

data class GiftsDto(
    val type: String,
    val option: String,
    val params: Map<String, String>
) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes: type, option, then params; a null string in
     * the parcel throws here.
     */
    constructor(src: Parcel) : this(
        src.readString()!!,
        src.readString()!!,
        src.readHashMap(HashMap::class.java.classLoader) as Map<String, String>
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(option)
        dest.writeMap(params)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftsDto> =
            object : Parcelable.Creator<GiftsDto> {
                override fun createFromParcel(source: Parcel): GiftsDto =
                    GiftsDto(source)

                override fun newArray(size: Int): Array<GiftsDto?> = arrayOfNulls(size)
            }
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Wrapper holding exactly one gift, as nested under the envelope's data field.
     */
    data class Gifts(
        val gift: GiftsDto,
    )
}
