/*
 * Lays out a RecyclerView with SectionDividerDecoration attached and a single 100 by 50 row, then
 * checks where the row lands. The adapter reports the spaced item layout id as its view type,
 * which is the case the decoration offsets. A fixed 1080 by 1000 measure and layout make the list
 * place the row at once.
 */
package app.ui.decor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.every.delishkitchen.R

/** A spaced row of a decorated list sits a header's height below the top. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionDividerDecorationTest {
    @Test
    fun aSpacedRowIsOffsetByTheHeaderHeight() {
        val app = RuntimeEnvironment.getApplication()
        val list = RecyclerView(app)
        list.layoutManager = LinearLayoutManager(app)
        list.addItemDecoration(SectionDividerDecoration(app))
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            // The view type is this layout id, so this type alone puts the row in the spaced case.
            override fun getItemViewType(position: Int) = LayoutIds.spacedItemLayout
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(View(app).apply { layoutParams = RecyclerView.LayoutParams(100, 50) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // A RecyclerView that is never measured and laid out has no children, and getChildAt(0)
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1000)

        // LinearLayoutManager places the first child at the list's top plus the decoration's top
        // offset, so the child's top equals the header height. For example, a 48 px header puts
        // the row at top 48.
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.headerHeight), list.getChildAt(0).top)
    }
}
