package app.ui.margin

import androidx.paging.PagedList
import com.xwray.groupie.Group
import com.xwray.groupie.Section

/**
 * The report list's rows: the items of the paged list as it loads, shown in one section.
 */
class ReportListController : Section() {
    private var reports: PagedList<*>? = null
    private val callback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = show()
        override fun onInserted(position: Int, count: Int) = show()
        override fun onRemoved(position: Int, count: Int) = show()
    }

    fun setReports(list: PagedList<*>) {
        reports?.removeWeakCallback(callback)
        reports = list
        list.addWeakCallback(null, callback)
        show()
    }

    private fun show() {
        update(reports.orEmpty().filterIsInstance<Group>())
    }
}
