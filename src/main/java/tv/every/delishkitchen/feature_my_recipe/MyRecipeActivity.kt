/*
 * Hosts one fragment: after inflating activity_my_recipe, it hands the fragment built by
 * FragmentFactories.create() to ActivityUtils.replaceFragment for the R.id.container view.
 */
package tv.every.delishkitchen.feature_my_recipe

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import navigation.ActivityNavigator as ActivityUtils
import tv.every.delishkitchen.R

class MyRecipeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_recipe)

        ActivityUtils.replaceFragment(
            this,
            R.id.container,
            FragmentFactories.create()
        )
    }
}
