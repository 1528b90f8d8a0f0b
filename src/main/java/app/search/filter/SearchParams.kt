package app.search.filter

import android.os.Parcel
import android.os.Parcelable
import app.menu.ThresholdLevel
import tv.every.delishkitchen.core.model.annotation.RecipeAnnotationKindDto

/**
 * The filters of one recipe search, as the search API takes them: the query, a word to leave
 * out, whether favorites are included, the longest cooking time in seconds, the annotation kinds
 * and the search source id. The filter sheet and the search result screen hand it to each other.
 */
data class SearchParams(
    val searchQuery: String,
    val keyword: String,
    val filterEnabled: Boolean,
    val sectionId: Int,
    val annotationKinds: List<RecipeAnnotationKindDto>,
    val searchType: Int
) : Parcelable {

    /**
     * True when any filter differs from what the sheet's reset sets: no excluded word, favorites
     * included, no time limit, no annotation.
     */
    fun isActive(): Boolean =
        keyword.isNotEmpty() || !filterEnabled || sectionId != ThresholdLevel.NONE.value ||
            annotationKinds.isNotEmpty()

    constructor(src: Parcel) : this(
        searchQuery = src.readString()!!,
        keyword = src.readString()!!,
        filterEnabled = src.readInt() != 0,
        sectionId = src.readInt(),
        annotationKinds = src.createTypedArrayList(RecipeAnnotationKindDto.CREATOR)!!,
        searchType = src.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchQuery)
        dest.writeString(keyword)
        dest.writeInt(if (filterEnabled) 1 else 0)
        dest.writeInt(sectionId)
        dest.writeTypedList(annotationKinds)
        dest.writeInt(searchType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchParams> = object : Parcelable.Creator<SearchParams> {
            override fun createFromParcel(source: Parcel): SearchParams = SearchParams(source)
            override fun newArray(size: Int): Array<SearchParams?> = arrayOfNulls(size)
        }
    }
}
