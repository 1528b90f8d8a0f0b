package util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Puts the fragment into the activity's container view, in place of whatever it held, under the tag if one is given. */
@JvmOverloads
fun FragmentActivity.replaceFragment(containerId: Int, fragment: Fragment, tag: String? = null) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}
