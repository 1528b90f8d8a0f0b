/*
 * Shows one onboarding page, taking its title and description from two string arrays by its
 * position. newInstance puts the position in the arguments bundle, which is kept when the fragment
 * is re-created. onCreateView reads it back.
 */
package terms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.OnboardingBinding
import tv.every.delishkitchen.R

/**
 * One page of the onboarding pager: the title and description of its position.
 */
class OnboardingPageFragment : Fragment() {
    companion object {
        private const val ARG_POSITION = "ARG_POSITION"

        fun newInstance(position: Int) = OnboardingPageFragment().apply {
            arguments = bundleOf(ARG_POSITION to position)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardingBinding.inflate(inflater, container, false)
        // A fragment made without newInstance has no arguments, so requireArguments throws. A
        // position outside either array's length also throws.
        val position = requireArguments().getInt(ARG_POSITION)
        binding.titleText.text = resources.getStringArray(R.array.onboarding_page_titles)[position]
        binding.descriptionText.text = resources.getStringArray(R.array.onboarding_page_descriptions)[position]
        return binding.root
    }
}
