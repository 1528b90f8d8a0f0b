package extension

import androidx.fragment.app.Fragment

/** Puts the fragment into the container of this fragment's view, in place of what it holds, under the tag if one is given. */
fun Fragment.replaceChildFragment(containerId: Int, fragment: Fragment, tag: String? = null) {
    childFragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
}

/** Adds the fragment into the container of this fragment's view, under the tag if one is given. */
fun Fragment.addChildFragment(containerId: Int, fragment: Fragment, tag: String? = null) {
    childFragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
}
