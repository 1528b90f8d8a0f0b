package app.extension

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** Fragment view helpers. */
object FragmentLayoutInflater {
    /** Inflates the fragment's layout into its container without attaching it. */
    @JvmStatic
    fun inflate(fragment: Fragment, @LayoutRes layoutId: Int, inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId, container, false)
}
