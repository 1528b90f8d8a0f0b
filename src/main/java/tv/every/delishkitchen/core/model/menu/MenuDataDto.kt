/*
 * Menu data that can pass through an Android Parcel. writeToParcel writes each field in
 * declaration order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package tv.every.delishkitchen.core.model.menu

import android.os.Parcel
import android.os.Parcelable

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
     * Reads fields by position, so this order must match writeToParcel exactly. A null string or
     * list in the parcel throws at the !! assertion.
     */
    constructor(src: Parcel) : this(
        src.readLong(),
        src.readByte() != 0.toByte(),
        src.readParcelable(DailyMealMenuDto::class.java.classLoader),
        src.readString()!!,
        src.readString()!!,
        src.readString()!!,
        src.createStringArray()!!.asList(),
        src.createTypedArrayList(RecipeWithDishTypeDto.CREATOR)!!,
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(if (isDailyMealMenu) 1 else 0)
        dest.writeParcelable(dailyMealMenu, flags)
        dest.writeString(date)
        dest.writeString(totalCalorie)
        dest.writeString(totalCookingTime)
        dest.writeStringList(ingredientsSummary)
        dest.writeTypedList(recipes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is exposed as a static field so the Android framework can find it when it rebuilds
     * objects from a parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuDataDto> = object : Parcelable.Creator<MenuDataDto> {
            override fun createFromParcel(source: Parcel): MenuDataDto {
                return MenuDataDto(source)
            }

            override fun newArray(size: Int): Array<MenuDataDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
