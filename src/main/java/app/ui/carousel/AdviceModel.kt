package app.ui.carousel

import android.view.View
import app.binding.ResultColumnsBinding
import app.history2.CommonPrefs
import app.listener2.IndexListener
import com.xwray.groupie.viewbinding.BindableItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tv.every.delishkitchen.R

/**
 * The search result header: how many recipes were found and the one- or two-column switch. A
 * switch is stored as the result column setting, then told to the listener (0: one column, 1:
 * two columns).
 */
class AdviceModel(
    private val resultCountText: String,
    private val changeColumnSizeListener: IndexListener,
) : BindableItem<ResultColumnsBinding>(), KoinComponent {

    private val settings: CommonPrefs by inject()

    override fun getLayout(): Int = R.layout.result_columns

    override fun initializeViewBinding(view: View): ResultColumnsBinding = ResultColumnsBinding.bind(view)

    override fun bind(viewBinding: ResultColumnsBinding, position: Int) {
        viewBinding.resultCountText.text =
            viewBinding.root.resources.getString(R.string.search_result_count, resultCountText)
        val singleColumn = settings.isSearchResultColumn()
        viewBinding.columnButtonGroup.clearOnButtonCheckedListeners()
        viewBinding.columnButtonGroup.check(if (singleColumn) R.id.one_column else R.id.two_columns)
        viewBinding.columnButtonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val toSingle = checkedId == R.id.one_column
            if (toSingle == settings.isSearchResultColumn()) return@addOnButtonCheckedListener
            settings.setSearchResultColumn(toSingle)
            changeColumnSizeListener.onIndexSelected(if (toSingle) 0 else 1)
        }
    }
}
