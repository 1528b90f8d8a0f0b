package setup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import startscreen.StartViewModel
import tv.every.delishkitchen.R

/** The start flow's setup page, shown once the terms are agreed: its button goes on to my area. */
class SetupFragment : Fragment(R.layout.fragment_start_step) {
    private val viewModel: StartViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.titleText).setText(R.string.start_setup_title)
        view.requireViewById<TextView>(R.id.descriptionText).setText(R.string.start_setup_description)
        view.requireViewById<Button>(R.id.nextButton).apply {
            setText(R.string.start_next_button)
            setOnClickListener { viewModel.onClickSetupNext() }
        }
    }

    companion object {
        fun newInstance() = SetupFragment()
    }
}
