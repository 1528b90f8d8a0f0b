package tv.every.delishkitchen.extension.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import navigation.ActivityNavigator

/** Shows the fragment alone in the activity's container. */
fun FragmentActivity.launch(containerId: Int, fragment: Fragment) =
    ActivityNavigator.showFragment(this, containerId, fragment)
