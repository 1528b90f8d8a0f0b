/*
 * Shows RecipeListBottomSheet over a plain FragmentActivity through showWithListener, with a
 * listener that does nothing. The test then pauses and stops the activity and expects no fragment
 * tagged with the sheet's simple class name to remain.
 */
package recipe.detail

import android.app.Application
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tv.every.delishkitchen.R

/** The recipe inquiry sheet closes when its screen goes to the background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeListBottomSheetTest {

    @Test
    fun theSheetClosesWhenTheScreenGoesToTheBackground() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup runs onCreate, so the sheet inflates with the app's theme
        // attributes.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        RecipeListBottomSheet.newInstance().showWithListener(activity.supportFragmentManager, object : InquiryListener {
            override fun onFirstLinkClick() {}
            override fun onSecondLinkClick() {}
        })
        // The show commits its fragment transaction asynchronously; idling the main looper runs
        // it, so the sheet is added before the activity stops.
        ShadowLooper.idleMainLooper()

        controller.pause().stop()
        // The lookup relies on the sheet being added under its class's simple name as the tag.
        assertNull(activity.supportFragmentManager.findFragmentByTag(RecipeListBottomSheet::class.java.simpleName))
    }
}
