/*
 * Holds one week's meal menu with its daily menus, ingredient schedule and tags. Android can pass
 * it between components as a Parcelable: writeToParcel flattens it, and CREATOR rebuilds it
 * through the Parcel constructor. The nested WeeklyMealMenus and WeeklyMealMenu classes wrap a
 * list of menus or a single menu, and WeeklyMealMenusResponse uses the list form.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable

import tv.every.delishkitchen.core.model.Feedable

data class WeeklyMealMenuDto(
    var id: Long,
    var isSelected: Boolean,
    var outOfDate: Boolean,
    var newArrival: Boolean,
    var currentDayNum: Int,
    var num: Int,
    var description: String,
    var nutrientUnit: String,
    var ingredientUnit: String,
    var ingredientNotes: String?,
    var ingredientSchedule: List<IngredientScheduleDto>,
    var dailyMealMenus: List<DailyMealMenuDto>,
    var isTrial: Boolean,
    var mealMenuTags: List<MealMenuTagDto>
) : Parcelable, Feedable {
    /**
     * Reads fields in the same sequence that writeToParcel writes them, so a field added to one
     * must be added to the other at the same position. The !! on description, nutrientUnit,
     * ingredientUnit and the three lists throws if the parcel holds null there, while
     * ingredientNotes may be null.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readByte().toInt() != 0,
        src.readByte().toInt() != 0,
        src.readByte().toInt() != 0,
        src.readInt(),
        src.readInt(),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.readString(),
        src.createTypedArrayList(IngredientScheduleDto.CREATOR)!!,
        src.createTypedArrayList(DailyMealMenuDto.CREATOR)!!,
        src.readByte().toInt() != 0,
        src.createTypedArrayList(MealMenuTagDto.CREATOR)!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, i: Int) = with(dest) {
        writeLong(id)
        writeInt((if (isSelected) 1 else 0))
        writeInt((if (outOfDate) 1 else 0))
        writeInt((if (newArrival) 1 else 0))
        writeInt(currentDayNum)
        writeInt(num)
        writeString(description)
        writeString(nutrientUnit)
        writeString(ingredientUnit)
        writeString(ingredientNotes)
        writeTypedList(ingredientSchedule)
        writeTypedList(dailyMealMenus)
        writeInt((if (isTrial) 1 else 0))
        writeTypedList(mealMenuTags)
    }

    data class WeeklyMealMenus(val weeklyMealMenus: List<WeeklyMealMenuDto>)

    data class WeeklyMealMenu(val weeklyMealMenu: WeeklyMealMenuDto)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyMealMenuDto> =
            object : Parcelable.Creator<WeeklyMealMenuDto> {
                override fun createFromParcel(
                    source: Parcel
                ): WeeklyMealMenuDto {
                    return WeeklyMealMenuDto(source)
                }

                override fun newArray(size: Int): Array<WeeklyMealMenuDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
