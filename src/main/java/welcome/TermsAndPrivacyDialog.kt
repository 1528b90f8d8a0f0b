/*
 * Builds a non-cancelable alert dialog around the terms-and-privacy layout and forwards its three
 * user actions to the hosting activity. Taps on links in the text are mapped by identifier to the
 * terms or privacy callbacks, and the positive button calls onClickAgree. show checks the fragment
 * tag first so that a second copy is not stacked on top.
 */
package welcome

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.TermsAndPrivacyDialogBinding
import app.recipe2.LinkClickListener
import app.recipe2.LinkedText
import tv.every.delishkitchen.R

/** The terms of use and privacy policy, to be agreed before the start flow goes on; its host gets the taps. */
class TermsAndPrivacyDialog : DialogFragment() {
    interface Listener {
        fun onClickAgree()
        fun onClickPrivacyText()
        fun onClickTermsText()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The host activity must implement Listener, or this cast throws ClassCastException when
        // the dialog is created.
        val listener = requireActivity() as Listener
        val binding = TermsAndPrivacyDialogBinding.inflate(layoutInflater)
        binding.root.setLinkClickListener(object : LinkClickListener {
            override fun onLinkClicked(url: String) {
                // Links whose identifier matches neither the terms nor the policy are ignored.
                when (LinkedText.companion.fromIdentifier(url)) {
                    LinkedText.Term.INSTANCE -> listener.onClickTermsText()
                    LinkedText.Policy.INSTANCE -> listener.onClickPrivacyText()
                    else -> {}
                }
            }
        })
        // This is set on the fragment, so back presses and outside taps cannot dismiss the dialog,
        // and the positive button is the only way out.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setView(binding.root)
            .setPositiveButton(R.string.terms_and_privacy_policy_dialog_positive_button_text) { _, _ -> listener.onClickAgree() }
            .create()
    }

    companion object {
        private const val TAG = "TermsAndPrivacyDialog"

        fun show(fragmentManager: FragmentManager) {
            // Repeated calls find the tagged fragment already present and show nothing new.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                TermsAndPrivacyDialog().show(fragmentManager, TAG)
            }
        }
    }
}
