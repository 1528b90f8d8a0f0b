/*
 * Describes an event with its banner, header, optional link and tag, and optional lists of
 * curations, recipes and campaigns, and makes it Parcelable. writeToParcel and the Parcel
 * constructor must visit the fields in the same order with matching calls, because a Parcel is
 * read back by position. CREATOR connects the two.
 */
package tv.every.delishkitchen.core.model.event

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.campaign.CampaignsDto
import tv.every.delishkitchen.core.model.curation.CurationDto
import tv.every.delishkitchen.core.model.recipe.RecipeDto

data class EventDto(
    val id: Long,
    val title: String,
    val description: String,
    val bannerUrl: String,
    val headerUrl: String,
    val link: String?,
    val curationsTitle: String?,
    val tagId: Long?,
    val tagName: String?,
    val curations: List<CurationDto>?,
    val recipes: List<RecipeDto>?,
    val campaigns: List<CampaignsDto>?
) : Parcelable {
    /**
     * Holds the event list that GetEventsDto carries as its data.
     */
    data class Events(
        val events: List<EventDto>
    )

    data class EventDetail(
        val eventDetail: EventDto
    )

    /**
     * Reads the fields back in write order. The first four strings are asserted non-null and throw
     * if missing. tagId uses readValue to pair with writeValue, and each list comes back null if a
     * null list was written.
     */
    constructor(src: Parcel) :
        this(
            src.readLong(),
            src.readString()!!,
            src.readString()!!,
            src.readString()!!,
            src.readString()!!,
            src.readString(),
            src.readString(),
            src.readValue(Long::class.java.classLoader) as Long?,
            src.readString(),
            src.createTypedArrayList(CurationDto.CREATOR),
            src.createTypedArrayList(RecipeDto.CREATOR),
            src.createTypedArrayList(CampaignsDto.CREATOR)
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeLong(id)
        parcel?.writeString(title)
        parcel?.writeString(description)
        parcel?.writeString(bannerUrl)
        parcel?.writeString(headerUrl)
        parcel?.writeString(link)
        parcel?.writeString(curationsTitle)
        // Written as a value so that a missing tag id keeps the following fields aligned
        parcel?.writeValue(tagId)
        parcel?.writeString(tagName)
        // The three lists go last, matching the constructor's createTypedArrayList calls with each
        // element type's CREATOR.
        parcel?.writeTypedList(curations)
        parcel?.writeTypedList(recipes)
        parcel?.writeTypedList(campaigns)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Parcelable unmarshalling looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventDto> =
            object : Parcelable.Creator<EventDto> {
                override fun createFromParcel(source: Parcel): EventDto =
                    EventDto(source)

                override fun newArray(size: Int): Array<EventDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
