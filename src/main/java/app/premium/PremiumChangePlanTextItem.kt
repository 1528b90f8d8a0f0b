/*
 * Shows the change-plan message's title and lead in a list row, read from the application's
 * payment context.
 */
package app.premium

import android.view.View
import app.param.PaymentContextHolder
import bindings.PointInfoBinding
import com.xwray.groupie.viewbinding.BindableItem

class PremiumChangePlanTextItem : BindableItem<PointInfoBinding>() {

    override fun bind(viewBinding: PointInfoBinding, position: Int) {
        val paymentContext = (viewBinding.root.context.applicationContext as PaymentContextHolder)
            .paymentContext
        // A null payment context or message sets both texts to null.
        val message = paymentContext?.premiumChangePlanMessage
        viewBinding.titleText.text = message?.title
        viewBinding.descriptionText.text = message?.lead
    }

    override fun initializeViewBinding(view: View) = PointInfoBinding.bind(view)

    override fun getLayout() = Layouts.premiumChangePlanText
}
