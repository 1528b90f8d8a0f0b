/*
 * Shows the onboarding present from the experiment parameters held by the application object.
 * onCreateView inflates the layout, and onViewCreated fills in the title, the item name and the
 * image.
 */
package tv.every.delishkitchen.ui.top.present

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.param.ExperimentParamsHolder
import com.bumptech.glide.Glide
import tv.every.delishkitchen.R

/** The present offered on the first start: its title, item name and image, as the experiment's parameters give them. */
class PresentFragment : Fragment() {

    companion object {
        fun newInstance() = PresentFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_present, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The application context must implement ExperimentParamsHolder, or this cast throws. Null
        // parameters leave both texts empty and give Glide a null image to load.
        val params = (requireContext().applicationContext as ExperimentParamsHolder).experimentParams
            ?.mspUmPresentOnboardingParameterStore
        view.requireViewById<TextView>(R.id.present_title).text = params?.title
        view.requireViewById<TextView>(R.id.present_item_name).text = params?.itemName
        Glide.with(view).load(params?.image).into(view.requireViewById<ImageView>(R.id.present_image))
    }
}
