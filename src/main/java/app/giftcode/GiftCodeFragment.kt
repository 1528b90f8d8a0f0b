package app.giftcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.GiftCodeFormBinding2
import app.config.BaseActivity
import app.config.BaseFragment
import app.logging.AnalyticsTracker
import com.google.android.material.snackbar.Snackbar
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R

/**
 * The gift code form (Settings and the gift link): sends the code to GiftViewModel. A campaign gift
 * opens the premium landing page with its parameters; any other gift is reported as received.
 */
class GiftCodeFragment : BaseFragment() {
    private val viewModel: GiftViewModel by viewModel()
    private val router: AppRouter by inject()
    private val tracker: AnalyticsTracker by inject()
    private var binding: GiftCodeFormBinding2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GiftCodeFormBinding2.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val form = binding ?: return
        // A code that came with the link fills the field; the user still confirms it.
        arguments?.getString(ARG_GIFT_CODE)?.let { form.formInputEditText.setText(it) }
        form.confirmButtonLayout.setOnClickListener {
            val code = form.formInputEditText.text.toString().trim()
            if (code.isEmpty()) return@setOnClickListener
            tracker.trackTappedButtonGiftCode(code)
            viewModel.redeemGiftCode(code)
        }
        viewModel.giftResult.observe(viewLifecycleOwner) {
            if (it?.takeOnce() != null) {
                (activity as? BaseActivity)?.showSnackbar(getString(R.string.gift_code_received), Snackbar.LENGTH_LONG)
            }
        }
        viewModel.campaignResult.observe(viewLifecycleOwner) {
            it?.takeOnce()?.let { params -> router.openLoginWith(requireContext(), params) }
        }
    }

    companion object {
        private const val ARG_GIFT_CODE = "arg_gift_code"

        fun newInstance(giftCode: String? = null) = GiftCodeFragment().apply {
            arguments = bundleOf(ARG_GIFT_CODE to giftCode)
        }
    }
}
