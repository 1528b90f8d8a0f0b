package menusearch

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the meal-menu word search (tablet): the keyword searched for. */
data class WordSearchTabletFragmentArgs(val keyword: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("keyword", keyword) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WordSearchTabletFragmentArgs =
            WordSearchTabletFragmentArgs(bundle.getString("keyword").orEmpty())
    }
}
