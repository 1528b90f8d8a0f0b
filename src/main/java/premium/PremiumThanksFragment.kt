package premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.PremiumThanksPageBinding

/**
 * The thanks page shown to a subscriber: what the subscription brings, and buttons back to the app.
 */
class PremiumThanksFragment : Fragment() {
    companion object {
        fun newInstance() = PremiumThanksFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PremiumThanksPageBinding.inflate(inflater, container, false)
        binding.topButton.setOnClickListener { requireActivity().finish() }
        binding.bottomButton.setOnClickListener { requireActivity().finish() }
        return binding.root
    }
}
