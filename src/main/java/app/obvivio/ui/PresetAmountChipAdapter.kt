/*
 * Renders a row of amount chips, one per PresetAmount, and checks the one that matches the
 * selected amount. Chip checks and a tap on the image are forwarded to an ObviVioSectionListener.
 * The CUSTOM chip shows the selected amount itself when it matches no fixed preset, and a generic
 * custom label otherwise.
 */
package app.obvivio.ui

import android.view.View
import android.widget.CompoundButton
import app.binding6.ChipGroupBinding
import app.resources.IdResources
import app.resources.TextIds
import com.google.android.material.chip.Chip
import com.xwray.groupie.viewbinding.BindableItem

internal class PresetAmountChipAdapter(
    private val selectedAmount: Int,
    private val listener: ObviVioSectionListener
) : BindableItem<ChipGroupBinding>(0L) {

    override fun getLayout() = IdResources.item_amount_chips

    override fun initializeViewBinding(view: View) = ChipGroupBinding.bind(view)

    override fun bind(viewBinding: ChipGroupBinding, i: Int) {
        with(viewBinding.chipGroup) {
            // Bound views can be reused, so old chips are cleared first to avoid duplicates on
            // rebind.
            removeAllViews()
            PresetAmount.values().forEach { preset ->
                val chip = View.inflate(context, IdResources.chip_amount, null) as Chip
                when (preset) {
                    PresetAmount.CUSTOM -> {
                        // Example: selectedAmount 75 matches nothing, so CUSTOM is checked and
                        // shows 75 formatted. selectedAmount 0 matches CUSTOM itself and takes the
                        // same branch. selectedAmount 50 leaves CUSTOM unchecked with the custom
                        // label.
                        val p = PresetAmount.values().find { it.amount == selectedAmount }
                        if (p == null || PresetAmount.CUSTOM.amount == selectedAmount) {
                            chip.isChecked = true
                            chip.text = viewBinding.root.context.getString(
                                TextIds.amount_format,
                                selectedAmount
                            )
                        } else {
                            chip.text = viewBinding.root.context.getString(TextIds.amount_custom)
                        }
                    }
                    else -> {
                        if (preset.amount == selectedAmount) {
                            chip.isChecked = true
                        }
                        chip.text = viewBinding.root.context.getString(
                            TextIds.amount_format,
                            preset.amount
                        )
                    }
                }
                // The listener is attached after isChecked is set, so the initial checked state
                // does not trigger callbacks.
                chip.setOnCheckedChangeListener { buttonView, isChecked ->
                    onChipChecked(preset, buttonView, isChecked)
                }
                addView(chip)
            }
        }
        viewBinding.imageView.setOnClickListener { onCustomClick(it) }
    }

    private fun onChipChecked(preset: PresetAmount, buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking is ignored. Checking CUSTOM calls onDismiss, and checking a fixed preset
        // passes its amount to onTabSelected.
        when (preset) {
            PresetAmount.CUSTOM -> {
                if (isChecked) listener.onDismiss()
            }
            else -> if (isChecked) listener.onTabSelected(preset.amount)
        }
    }

    private fun onCustomClick(view: View) {
        listener.onRefresh()
    }

    enum class PresetAmount(val amount: Int) {
        VALUE_25(25),
        VALUE_50(50),
        VALUE_100(100),
        VALUE_200(200),
        /**
         * Amount 0 marks the custom entry, and bind relies on it never equalling a fixed preset
         * amount.
         */
        CUSTOM(0)
    }
}
