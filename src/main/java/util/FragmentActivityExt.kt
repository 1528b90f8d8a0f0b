package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts the fragment into the activity's container view, in place of whatever it held. */
fun FragmentActivity.replaceFragment(containerId: Int, fragment: Fragment) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}
