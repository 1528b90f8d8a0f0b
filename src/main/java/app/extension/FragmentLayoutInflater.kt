package app.extension

import android.content.Intent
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

    /** Opens the system's share sheet, under the chooser title, with the subject and text. */
    @JvmStatic
    fun share(fragment: Fragment, subject: String, text: String, chooserTitle: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(intent, chooserTitle))
    }
}
