/*
 * Returns the same fragment instance on every call and never creates a new one.
 */
package app.category

import androidx.fragment.app.Fragment

class FragmentHolder(val f: Fragment): () -> Fragment { override operator fun invoke(): Fragment = f }
