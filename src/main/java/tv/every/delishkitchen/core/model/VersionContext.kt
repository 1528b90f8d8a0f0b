/*
 * Holds update-prompt settings and passes them between Android components as a Parcelable; the
 * Parcel constructor and writeToParcel handle the three fields in the same order.
 */
package tv.every.delishkitchen.core.model

import android.os.Parcel
import android.os.Parcelable

data class VersionContext(
    var timeUntilPrompt: Long,
    var shouldUpdate: Boolean,
    var mealMenuMustUpdate: Boolean
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VersionContext?> = object : Parcelable.Creator<VersionContext?> {
            override fun createFromParcel(source: Parcel): VersionContext? {
                return VersionContext(source)
            }

            override fun newArray(size: Int): Array<VersionContext?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads timeUntilPrompt first, then the two flags; any nonzero byte becomes true.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readByte() != 0.toByte(),
        src.readByte() != 0.toByte()
    )

    /**
     * Writes timeUntilPrompt, then each flag as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(timeUntilPrompt)
        writeInt(if (shouldUpdate) 1 else 0)
        writeInt(if (mealMenuMustUpdate) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
