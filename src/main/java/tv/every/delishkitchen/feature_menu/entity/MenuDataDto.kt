/*
 * A parcelable menu: its id, the daily-meal flag and optional daily meal menu, the date, the
 * calorie and cooking-time summaries, the ingredient names and the recipes with dish types.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same sequence.
 */
package tv.every.delishkitchen.feature_menu.entity

import android.os.Parcel
import android.os.Parcelable
import tv.every.delishkitchen.core.model.menu.DailyMealMenuDto

data class MenuDataDto(
    val id: Long,
    val isDailyMealMenu: Boolean,
    val dailyMealMenu: DailyMealMenuDto?,
    val date: String,
    val totalCalorie: String,
    val totalCookingTime: String,
    val ingredientsSummary: List<String>,
    val recipes: List<RecipeWithDishTypeDto>
) : Parcelable {
    /**
     * Reads must stay in the same order as the writes. Each !! throws if the string or list read
     * back is null.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readByte() != 0.toByte(),
        src.readParcelable(DailyMealMenuDto::class.java.classLoader),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.createStringArray()!!.toList(),
        src.createTypedArrayList(RecipeWithDishTypeDto.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (isDailyMealMenu) 1 else 0)
        // dailyMealMenu may be null. writeParcelable records the null, and readParcelable then
        // returns null.
        dest.writeParcelable(dailyMealMenu, flags)
        dest.writeString(date)
        dest.writeString(totalCalorie)
        dest.writeString(totalCookingTime)
        // The list is written with its count first, and createStringArray reads it back as an
        // array that is then converted to a list.
        dest.writeStringList(ingredientsSummary)
        dest.writeTypedList(recipes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuDataDto> = object : Parcelable.Creator<MenuDataDto> {
            override fun createFromParcel(source: Parcel): MenuDataDto =
                MenuDataDto(
                    source
                )

            override fun newArray(size: Int): Array<MenuDataDto?> = arrayOfNulls(size)
        }
    }
}
