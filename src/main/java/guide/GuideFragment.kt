package guide

import startscreen.StartStepFragment
import tv.every.delishkitchen.R

/** The start flow's guide to the app: its button ends the flow (the notification permission, then the top screen). */
class GuideFragment : StartStepFragment(R.string.start_guide_title, R.string.start_guide_description, R.string.start_guide_button) {
    override fun onNext() {
        viewModel.onClickGuideDone()
    }

    companion object {
        fun newInstance() = GuideFragment()
    }
}
