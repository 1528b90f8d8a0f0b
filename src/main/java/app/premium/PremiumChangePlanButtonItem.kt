/*
 * Shows a list-row button whose label is the button text of the app-wide change-plan message. A
 * tap calls the listener's onShowPlans.
 */
package app.premium

import android.view.View
import app.param.PaymentContextHolder
import bindings.ButtonLayoutBinding
import com.xwray.groupie.viewbinding.BindableItem

class PremiumChangePlanButtonItem(
    private val eventListener: PremiumEventListener
) : BindableItem<ButtonLayoutBinding>() {

    override fun bind(viewBinding: ButtonLayoutBinding, position: Int) {
        // The application context must implement PaymentContextHolder. A null context or message
        // leaves the button without text.
        val paymentContext = (viewBinding.root.context.applicationContext as PaymentContextHolder)
            .paymentContext
        val message = paymentContext?.premiumChangePlanMessage
        viewBinding.button.text = message?.buttonText
        viewBinding.button.setOnClickListener {
            eventListener.onShowPlans()
        }
    }

    override fun initializeViewBinding(view: View) = ButtonLayoutBinding.bind(view)

    override fun getLayout() = Layouts.premiumChangePlanButton
}
