/*
 * Shows a bottom sheet whose content is built in code: a title row followed by one row per item,
 * each labelled with the item's name. newInstance sets the title, items and listener on a fresh
 * instance. onCreateView reads them to build the rows, and a tap passes that row's index in items
 * to the listener.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import model.ServingUnitModels

/** A bottom sheet listing choices under a title; a tap on a row tells the listener its position. */
class ServingUnitBottomSheet : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance; nothing here saves or restores these values.
     */
    private var title = ""
    private var items: List<ServingUnitModels.ServingUnitItem> = emptyList()
    private var listener: ServingUnitSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the title, rows and listener, so it closes; the caller opens it again.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels: density 2.0 gives 32 and density 1.5 gives 24, and toInt drops
        // any fraction.
        val padding = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = title
                setPadding(padding, padding, padding, padding)
            })
            items.forEachIndexed { position, item ->
                addView(TextView(context).apply {
                    text = item.name
                    setPadding(padding, padding, padding, padding)
                    // The sheet itself stays open after a tap, because only the listener reacts.
                    // The title row has no click handler.
                    setOnClickListener { listener?.onItemSelected(position) }
                })
            }
        }
    }

    companion object {
        fun newInstance(
            title: String,
            items: List<ServingUnitModels.ServingUnitItem>,
            listener: ServingUnitSelectListener
        ): ServingUnitBottomSheet = ServingUnitBottomSheet().apply {
            this.title = title
            this.items = items
            this.listener = listener
        }
    }
}
