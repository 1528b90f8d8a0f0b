package setup

import startscreen.StartStepFragment
import tv.every.delishkitchen.R

/** The start flow's setup page, shown once the terms are agreed: its button goes on to my area. */
class SetupFragment : StartStepFragment(R.string.start_setup_title, R.string.start_setup_description, R.string.start_next_button) {
    override fun onNext() {
        viewModel.onClickSetupNext()
    }

    companion object {
        fun newInstance() = SetupFragment()
    }
}
