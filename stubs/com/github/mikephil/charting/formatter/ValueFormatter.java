// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: turns axis values into label text.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
