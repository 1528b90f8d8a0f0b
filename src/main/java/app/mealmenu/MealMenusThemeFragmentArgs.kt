/*
 * Carries the five arguments of a navigation destination and converts them to and from a Bundle
 * whose keys equal the property names. toBundle writes every key. fromBundle reads each key only
 * if it is present and otherwise falls back to a default. So a bundle made by toBundle reads back
 * to equal values whenever FromType is Parcelable or Serializable.
 */
package app.mealmenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType

data class MealMenusThemeFragmentArgs(
    val weeklyMealMenuId: Long,
    val dailyMealMenuPosition: Int,
    val fromType: FromType,
    val title: String,
    val dateString: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putLong("weeklyMealMenuId", weeklyMealMenuId)
        bundle.putInt("dailyMealMenuPosition", dailyMealMenuPosition)
        // The Parcelable test runs first, so a FromType that is both is stored as a Parcelable. If
        // it is neither, the key is not written and fromBundle later yields the default source.
        if (Parcelable::class.java.isAssignableFrom(FromType::class.java)) {
            bundle.putParcelable("fromType", fromType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FromType::class.java)) {
            bundle.putSerializable("fromType", fromType as Serializable?)
        }
        bundle.putString("title", title)
        bundle.putString("dateString", dateString)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MealMenusThemeFragmentArgs {
            var weeklyMealMenuId = 0L
            // Defaults for absent keys: an empty bundle gives (0, -1, MEAL_MENU_RECOMMENDATION,
            // "", ""), so -1 is what callers see when no position was passed.
            var dailyMealMenuPosition = -1
            var fromType: FromType
            // Set before any read so that a Parcelable or Serializable fromType can be rebuilt
            // with the class loader of this class.
            bundle.classLoader = MealMenusThemeFragmentArgs::class.java.classLoader
            if (bundle.containsKey("weeklyMealMenuId")) {
                weeklyMealMenuId = bundle.getLong("weeklyMealMenuId")
            }
            if (bundle.containsKey("dailyMealMenuPosition")) {
                dailyMealMenuPosition = bundle.getInt("dailyMealMenuPosition")
            }
            fromType = if (bundle.containsKey("fromType")) {
                if (!Parcelable::class.java.isAssignableFrom(FromType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FromType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FromType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected with IllegalArgumentException
                // rather than replaced by the default; title and dateString follow the same rule
                // below.
                bundle["fromType"] as FromType?
                    ?: throw IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.")
            } else {
                FromType.MEAL_MENU_RECOMMENDATION
            }
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else ""
            val dateString = if (bundle.containsKey("dateString")) {
                bundle.getString("dateString")
                    ?: throw IllegalArgumentException("Argument \"dateString\" is marked as non-null but was passed a null value.")
            } else ""
            return MealMenusThemeFragmentArgs(weeklyMealMenuId, dailyMealMenuPosition, fromType, title, dateString)
        }
    }
}
