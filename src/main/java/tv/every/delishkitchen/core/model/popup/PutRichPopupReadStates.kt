/*
 * Wraps one nullable read states string so it can pass through an Android Parcel; the Parcel
 * constructor, reached through CREATOR, reads back the single string that writeToParcel writes.
 */
package tv.every.delishkitchen.core.model.popup

import android.os.Parcel
import android.os.Parcelable

data class PutRichPopupReadStates(
    val readStates: String?
) : Parcelable {
    /**
     * Reads exactly one string, so it must stay in step with writeToParcel if fields are added.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeString(readStates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PutRichPopupReadStates> {
            override fun createFromParcel(parcel: Parcel): PutRichPopupReadStates {
                return PutRichPopupReadStates(parcel)
            }

            override fun newArray(size: Int): Array<PutRichPopupReadStates?> {
                return arrayOfNulls(size)
            }
        }
    }
}
