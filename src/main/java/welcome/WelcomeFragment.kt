package welcome

import startscreen.StartStepFragment
import tv.every.delishkitchen.R

/** The start flow's first page: its button opens the terms. */
class WelcomeFragment : StartStepFragment(R.string.start_welcome_title, R.string.start_welcome_description, R.string.start_welcome_button) {
    override fun onNext() {
        viewModel.onClickStart()
    }

    companion object {
        fun newInstance() = WelcomeFragment()
    }
}
