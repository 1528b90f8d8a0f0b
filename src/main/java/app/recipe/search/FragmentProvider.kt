/*
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
package app.recipe.search

import androidx.fragment.app.Fragment

class FragmentProvider : () -> Fragment {
    private val self: Fragment
    constructor(fragment: Fragment) { this.self = fragment }

    override fun invoke(): Fragment {
        return self
    }
}
