/*
 * Renders the graph row's chart offscreen and checks what it draws. draw builds a weight-type
 * GraphItem for a period and a list of days, inflates and binds its layout, and gives the chart a
 * fixed 400 by 200 size. It then draws the chart onto RecordingCanvas, which keeps only the
 * circles (paint color and center) and the text labels. The tests pick out the weight points by
 * the graph_secondary color and compare their count and positions.
 */
package app.graph

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.R
import app.model.PeriodRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The physical record graph's row draws the recorded weights and the body fat curve on its chart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GraphItemTest {
    /**
     * One drawn circle: the paint color and the center; the radius is dropped.
     */
    private class Drawn(val color: Int, val x: Float, val y: Float)

    /** Keeps the points and labels the chart draws. */
    private class RecordingCanvas : Canvas() {
        val circles = mutableListOf<Drawn>()
        val texts = mutableListOf<String>()
        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            circles.add(Drawn(paint.color, cx, cy))
        }
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts.add(text)
        }
    }

    private fun draw(period: PeriodRange, days: List<GraphItem.GraphData>): RecordingCanvas {
        val context = RuntimeEnvironment.getApplication()
        // The same string resource fills all three text slots. Only the period, the graph type and
        // the days affect what is drawn.
        val item = GraphItem(GraphItem.ItemData(tv.every.delishkitchen.R.string.app_name, tv.every.delishkitchen.R.string.app_name,
            tv.every.delishkitchen.R.string.app_name, period, GraphItem.GraphType.WEIGHT, days))
        val view = LayoutInflater.from(context).inflate(item.layout, null)
        val binding = item.initializeViewBinding(view)
        item.bind(binding, 0)
        // An exact, fixed size makes point positions comparable between days within one drawing.
        binding.chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        binding.chart.layout(0, 0, 400, 200)
        return RecordingCanvas().also { binding.chart.draw(it) }
    }

    @Test
    fun theRecordedWeightsAreDrawnAtTheirHeightsWithTheirDates() {
        // The last value per day is 60, none and 58. Screen y grows downward, so the lighter 58
        // point gets the larger y and lies to the right of 60.
        val canvas = draw(PeriodRange.ONE_WEEK, listOf(GraphItem.GraphData("12/1", 20f, 60f),
            GraphItem.GraphData("12/2", null, null), GraphItem.GraphData("12/3", 22f, 58f)))

        val weightColor = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.graph_secondary)
        // distinctBy on the center counts a point drawn more than once at the same spot only once.
        val weights = canvas.circles.filter { it.color == weightColor }.distinctBy { it.x to it.y }
        // One point per recorded day: the missing day is skipped, and the lighter day lies lower and further right.
        assertEquals(2, weights.size)
        assertTrue(weights[1].x > weights[0].x)
        assertTrue(weights[1].y > weights[0].y)
        // The day with no values still gets its date label.
        assertTrue(canvas.texts.containsAll(listOf("12/1", "12/2", "12/3")))
    }

    @Test
    fun overThreeMonthsTheWeightPointsAreNotShown() {
        // Two weights are present, but over THREE_MONTH neither may appear as a weight-colored
        // circle.
        val canvas = draw(PeriodRange.THREE_MONTH, listOf(GraphItem.GraphData("9/1", null, 60f), GraphItem.GraphData("12/1", null, 58f)))

        val weightColor = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.graph_secondary)
        assertTrue(canvas.circles.none { it.color == weightColor })
    }
}
