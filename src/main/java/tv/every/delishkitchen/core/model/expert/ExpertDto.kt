/*
 * Stores one expert's profile, an id and seven strings, and flattens it into an Android Parcel.
 * The Parcel constructor, used by CREATOR, rebuilds it by reading the fields in the same order
 * writeToParcel writes them. The nested wrappers carry one expert or a list of them.
 */
package tv.every.delishkitchen.core.model.expert

import android.os.Parcel
import android.os.Parcelable

data class ExpertDto(
    var id: Long,
    var name: String,
    var title: String,
    var description: String,
    var link: String,
    var headerUrl: String,
    var imageUrl: String,
    var logoUrl: String
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly, one long then seven strings; a null string
     * read here throws at the !! check.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(link)
        dest.writeString(headerUrl)
        dest.writeString(imageUrl)
        dest.writeString(logoUrl)
    }

    override fun describeContents() = 0

    data class Experts(
        val experts: List<ExpertDto>
    )

    data class Expert(
        val expert: ExpertDto
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpertDto> = object : Parcelable.Creator<ExpertDto> {
            override fun createFromParcel(source: Parcel): ExpertDto = ExpertDto(source)
            override fun newArray(size: Int): Array<ExpertDto?> = arrayOfNulls(size)
        }
    }
}
