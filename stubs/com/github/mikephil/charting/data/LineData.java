// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public LineData(LineDataSet... dataSets) {
        this(new ArrayList<>(java.util.Arrays.asList(dataSets)));
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public int getEntryCount() {
        int n = 0;
        for (LineDataSet set : dataSets) n += set.getEntryCount();
        return n;
    }

    /**
     * Each extreme here is rescanned from every entry on each call; the library caches the
     * extremes and refreshes them only when data is set or notifyDataChanged runs.
     */
    public float getXMin() {
        float v = Float.MAX_VALUE;
        for (LineDataSet s : dataSets) for (Entry e : s.getValues()) v = Math.min(v, e.getX());
        return v;
    }

    public float getXMax() {
        float v = -Float.MAX_VALUE;
        for (LineDataSet s : dataSets) for (Entry e : s.getValues()) v = Math.max(v, e.getX());
        return v;
    }

    public float getYMin() {
        float v = Float.MAX_VALUE;
        for (LineDataSet s : dataSets) for (Entry e : s.getValues()) v = Math.min(v, e.getY());
        return v;
    }

    public float getYMax() {
        float v = -Float.MAX_VALUE;
        for (LineDataSet s : dataSets) for (Entry e : s.getValues()) v = Math.max(v, e.getY());
        return v;
    }
}
