package tv.every.delishkitchen.feature_my_recipe

import androidx.fragment.app.Fragment
import app.favorite3.MyRecipeFragment

/** The fragment this module's screen shows (its layout fragment_my_recipe): the my-recipe page. */
object FragmentFactories {
    fun create(): Fragment = MyRecipeFragment.newInstance()
}
