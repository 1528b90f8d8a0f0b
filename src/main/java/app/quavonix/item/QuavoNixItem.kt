package app.quavonix.item

import android.view.View
import app.quavonix.QuavoNixListener
import binding.QuavoNixItemBinding
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto

/**
 * One cooking report: who wrote it, its rating and comment. Another user's report, where actions
 * are shown, opens the violation report on a tap.
 */
class QuavoNixItem(
    private val report: QuavoNixDto,
    private val isMine: Boolean,
    private val showActions: Boolean,
    private val listener: QuavoNixListener
) : BindableItem<QuavoNixItemBinding>() {
    override fun getLayout(): Int = R.layout.quavo_nix_item_binding

    override fun initializeViewBinding(view: View): QuavoNixItemBinding = QuavoNixItemBinding.bind(view)

    override fun bind(viewBinding: QuavoNixItemBinding, position: Int) {
        viewBinding.nameTextView.text = report.userProfile.name
        viewBinding.commentTextView.text = report.comment
        viewBinding.rateView.contentDescription =
            viewBinding.root.context.getString(R.string.cooking_report_rate, report.rate)
        viewBinding.root.setOnClickListener(
            if (showActions && !isMine) View.OnClickListener { listener.onReportEdit(report) } else null)
    }
}
