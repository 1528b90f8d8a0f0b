/*
 * Fills the start-step layout with the my-area texts and wires its two buttons to the activity's
 * StartViewModel.
 */
package myarea

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import startscreen.StartViewModel
import tv.every.delishkitchen.R

/** The start flow's my-area page: its button opens the my-area setting for a result; later goes on without it. */
class MyAreaOnboardingFragment : Fragment(R.layout.fragment_start_step) {
    /**
     * Scoped to the activity, so this page and the activity share one StartViewModel.
     */
    private val viewModel: StartViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the id is absent from the layout.
        view.requireViewById<TextView>(R.id.titleText).setText(R.string.start_my_area_title)
        view.requireViewById<TextView>(R.id.descriptionText).setText(R.string.start_my_area_description)
        view.requireViewById<Button>(R.id.nextButton).apply {
            setText(R.string.start_my_area_button)
            setOnClickListener { viewModel.onClickSetMyArea() }
        }
        view.requireViewById<Button>(R.id.laterButton).apply {
            visibility = View.VISIBLE
            // Reports a launch result of false to the shared view model.
            setOnClickListener { viewModel.onLaunchResult(false) }
        }
    }

    companion object {
        fun newInstance() = MyAreaOnboardingFragment()
    }
}
