// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a view that draws line data sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws its data sets as lines (straight or cubic) between the axes' ranges, with the axes' labels and grid lines.
 * Shows "No chart data available." while it has no data.
 */
public class LineChart extends View {

    /**
     * The description and legend are kept only for callers to configure; onDraw draws neither,
     * while MPAndroidChart draws both.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private LineData data;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private boolean scaleEnabled = true;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(1f);
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null && data.getEntryCount() > 0) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data: the chart shows its empty text again. */
    public void clear() {
        data = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * These flags are only stored: this view handles no touches, so taps and drags highlight
     * nothing and pinches never zoom, unlike MPAndroidChart when the flags are on.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleEnabled;
    }

    private float px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextSize(px(12));
        if (isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        float left = getPaddingLeft() + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? px(32) : px(8));
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? px(32) : px(8));
        float top = getPaddingTop() + px(8);
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? px(20) : px(8));
        if (right <= left || bottom <= top) return;

        drawYAxis(canvas, axisLeft, left, right, top, bottom, true);
        drawYAxis(canvas, axisRight, left, right, top, bottom, false);
        drawXAxis(canvas, left, right, top, bottom);

        for (LineDataSet set : data.getDataSets()) {
            // Every set is drawn against the left axis here, while MPAndroidChart uses the axis
            // named by the set's axis dependency.
            YAxis axis = axisLeft;
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) continue;
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(px(set.getLineWidth()));
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < entries.size(); i++) {
                float x = toPixel(entries.get(i).getX(), xAxis, left, right, false);
                float y = toPixel(entries.get(i).getY(), axis, top, bottom, true);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + x) / 2f;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, prevY);
                    path.lineTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, linePaint);
            if (set.isDrawCirclesEnabled()) {
                Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
                for (Entry e : entries) {
                    float x = toPixel(e.getX(), xAxis, left, right, false);
                    float y = toPixel(e.getY(), axis, top, bottom, true);
                    circle.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, px(set.getCircleRadius()), circle);
                    circle.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, px(set.getCircleRadius()) / 2f, circle);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getColor());
                textPaint.setTextAlign(Paint.Align.CENTER);
                for (Entry e : entries) {
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(e.getY()),
                            toPixel(e.getX(), xAxis, left, right, false), toPixel(e.getY(), axis, top, bottom, true) - px(6), textPaint);
                }
            }
        }
    }

    private static float toPixel(float value, AxisBase axis, float from, float to, boolean inverted) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        float f = range == 0 ? 0.5f : (value - axis.getAxisMinimum()) / range;
        return inverted ? to - f * (to - from) : from + f * (to - from);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float left, float right, float top, float bottom, boolean isLeft) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(px(axis.getTextSize()));
        textPaint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float value = axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) * i / (count - 1);
            float y = toPixel(value, axis, top, bottom, true);
            if (axis.isDrawGridLinesEnabled()) canvas.drawLine(left, y, right, y, gridPaint);
            if (axis.isDrawLabelsEnabled()) {
                canvas.drawText(axis.getValueFormatter().getFormattedValue(value), isLeft ? left - px(4) : right + px(4), y + px(3), textPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) canvas.drawLine(isLeft ? left : right, top, isLeft ? left : right, bottom, gridPaint);
    }

    private void drawXAxis(Canvas canvas, float left, float right, float top, float bottom) {
        if (!xAxis.isEnabled()) return;
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(px(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        boolean atTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float lineY = atTop ? top : bottom;
        // one label per whole x value inside the range
        for (int x = (int) Math.ceil(xAxis.getAxisMinimum()); x <= xAxis.getAxisMaximum(); x++) {
            float px = toPixel(x, xAxis, left, right, false);
            if (xAxis.isDrawGridLinesEnabled()) canvas.drawLine(px, top, px, bottom, gridPaint);
            if (xAxis.isDrawLabelsEnabled()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px, atTop ? top - px(4) : bottom + px(14), textPaint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) canvas.drawLine(left, lineY, right, lineY, gridPaint);
    }
}
