/*
 * Models survey intro text, made of a required title, an optional description and an optional
 * start button label, and parcels these fields in the order title, description, startButton.
 */
package tv.every.delishkitchen.core.model.survey

import android.os.Parcel
import android.os.Parcelable

import tv.every.delishkitchen.core.model.Feedable

data class SurveyInformationDto(
    val title: String,
    val description: String?,
    val startButton: String?,
) : Parcelable, Feedable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(description)
            writeString(startButton)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android finds the parceling factory through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyInformationDto> = object : Parcelable.Creator<SurveyInformationDto> {
            override fun createFromParcel(source: Parcel): SurveyInformationDto {
                return SurveyInformationDto(source)
            }

            override fun newArray(size: Int): Array<SurveyInformationDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
