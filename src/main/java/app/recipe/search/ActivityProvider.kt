/*
 * Supplies the host activity of a given fragment on demand, throwing through requireActivity when
 * the fragment is not attached.
 */
package app.recipe.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider : () -> FragmentActivity {
    private val self: Fragment
    constructor(fragment: Fragment) { this.self = fragment }

    override fun invoke(): FragmentActivity {
        return self.requireActivity()
    }
}
