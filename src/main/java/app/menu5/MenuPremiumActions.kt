/*
 * Builds the navigation action that goes from the weekly premium menu to its theme screen.
 * createAction in the companion is the only way to get one. It wraps five values in a private
 * NavDirections whose arguments getter packs them into a Bundle under fixed keys, and whose
 * actionId is a fixed destination id.
 */
package app.menu5

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import androidx.navigation.NavDirections
import java.io.Serializable
import tv.every.delishkitchen.feature_menu.ui.premium.type.FromType

abstract class MenuPremiumActions {

    /**
     * Only built through createAction, so callers see just the NavDirections contract: the argument bundle
     * from arguments and the destination id from actionId.
     */
    private data class ActionMenuPremiumWeeklyToMenuPremiumTheme(
        private val weeklyMealMenuId: Long,
        private val dailyMealMenuPosition: Int,
        private val fromType: FromType,
        private val title: String,
        private val dateString: String
    ) : NavDirections {

        private val themeResId = ViewIds.ActionMenuPremiumWeeklyToMenuPremiumTheme

        /**
         * Each read builds a new Bundle, so a change made to one returned Bundle doesn't show up
         * in later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("weeklyMealMenuId", weeklyMealMenuId)
                putInt("dailyMealMenuPosition", dailyMealMenuPosition)
                // The check runs on the FromType class at runtime, trying Parcelable first and
                // then Serializable. If FromType is neither, no "fromType" key is written, and the
                // receiving screen gets no value for it.
                if (Parcelable::class.java.isAssignableFrom(FromType::class.java)) {
                    putParcelable("fromType", fromType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FromType::class.java)) {
                    putSerializable("fromType", fromType as Serializable)
                }
                putString("title", title)
                putString("dateString", dateString)
            }

        /**
         * The destination is the same for every instance, whatever arguments it carries.
         */
        override val actionId: Int = themeResId
    }

    companion object {
        fun createAction(
            weeklyMealMenuId: Long,
            dailyMealMenuPosition: Int,
            fromType: FromType,
            title: String,
            dateString: String
        ): NavDirections {
            return ActionMenuPremiumWeeklyToMenuPremiumTheme(
                weeklyMealMenuId,
                dailyMealMenuPosition,
                fromType,
                title,
                dateString
            )
        }
    }
}
