/*
 * Renders one chart card in a Groupie list: the card's three texts come from an ItemData, and its
 * LineChart is rebuilt from the ItemData's per-date GraphData rows on every bind. Each row
 * supplies one x position (its index) and one date label. chartData2 is drawn as a straight line
 * with a transparent gap-filling companion set, and chartData1 as a cubic curve over its non-null
 * values. The GraphType picks the starting fill value and the PeriodRange decides whether point
 * circles show. The chart is cleared and its y limits reset first, so a recycled view keeps
 * nothing from earlier data.
 */
package app.graph;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.R;
import app.binding6.ChartBinding;
import app.core.TextLinkHelper;
import app.model.PeriodRange;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class GraphItem extends com.xwray.groupie.viewbinding.BindableItem {
    /**
     * Chart kind; in renderChart it only chooses the base fill value, 50 for WEIGHT and 20 for
     * FAT_PERCENTAGE.
     */
    public enum GraphType {
        WEIGHT,
        FAT_PERCENTAGE,
    }

    /**
     * Value holder for one card with final fields. Equality and hash cover all six fields, and the
     * row list is compared with List equality, so rows must match in the same order through
     * GraphData.equals.
     */
    public static final class ItemData extends Object {
        public ItemData(@StringRes int title, @StringRes int usageGuide1Title, @StringRes int usageGuide2Title,
                        @NonNull PeriodRange periodType, @NonNull GraphType graphType, @NonNull List<GraphData> chartDataList) {
            super();

            this.title = title;
            this.usageGuide1Title = usageGuide1Title;
            this.usageGuide2Title = usageGuide2Title;
            this.periodType = periodType;
            this.graphType = graphType;
            this.chartDataList = chartDataList;
        }

        @StringRes
        public final int getTitle() {
            return title;
        }

        @StringRes
        public final int getUsageGuide1Title() {
            return usageGuide1Title;
        }

        @StringRes
        public final int getUsageGuide2Title() {
            return usageGuide2Title;
        }

        @NonNull
        public final PeriodRange getPeriodType() {
            return periodType;
        }

        @NonNull
        public final GraphType getGraphType() {
            return graphType;
        }

        @NonNull
        public final List<GraphData> getChartDataList() {
            return chartDataList;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ItemData)) {
                return false;
            }
            ItemData other = (ItemData) o;
            if (title != other.title) {
                return false;
            }
            if (usageGuide1Title != other.usageGuide1Title) {
                return false;
            }
            if (usageGuide2Title != other.usageGuide2Title) {
                return false;
            }
            // Enum constants are singletons, so reference comparison is enough for both enum
            // fields.
            if (periodType != other.periodType) {
                return false;
            }
            if (graphType != other.graphType) {
                return false;
            }
            return Objects.equals(chartDataList, other.chartDataList);
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with the multiply-by-31 scheme, using the
            // same fields as equals, so equal objects hash equally.
            return ((((Integer.hashCode(title) * 31 + Integer.hashCode(usageGuide1Title)) * 31
                    + Integer.hashCode(usageGuide2Title)) * 31 + periodType.hashCode())
                    * 31 + graphType.hashCode()) * 31 + chartDataList.hashCode();
        }

        @Override
        public String toString() {
            return "ItemData(title=" + title + ", usageGuide1Title=" + usageGuide1Title + ", usageGuide2Title="
                    + usageGuide2Title + ", periodType=" + periodType + ", graphType=" + graphType
                    + ", chartDataList=" + chartDataList + ")";
        }

        private final @StringRes int title;
        private final @StringRes int usageGuide1Title;
        private final @StringRes int usageGuide2Title;
        private final @NonNull PeriodRange periodType;
        private final @NonNull GraphType graphType;
        private final @NonNull List<GraphData> chartDataList;
    }

    /**
     * One date's row: the label shown under the x axis plus up to two values. A null means no
     * reading for that date: chartData1 then leaves a gap in its curve, and chartData2 is carried
     * forward only in the transparent shadow set.
     */
    public static final class GraphData extends Object {
        public GraphData(@NonNull String dateString, @Nullable Float chartData1, @Nullable Float chartData2) {
            super();

            this.dateString = dateString;
            this.chartData1 = chartData1;
            this.chartData2 = chartData2;
        }

        @NonNull
        public final String getDateString() {
            return dateString;
        }

        @Nullable
        public final Float getChartData1() {
            return chartData1;
        }

        @Nullable
        public final Float getChartData2() {
            return chartData2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GraphData)) {
                return false;
            }
            GraphData other = (GraphData) o;
            if (!Objects.equals(dateString, other.dateString)) {
                return false;
            }
            if (!Objects.equals(chartData1, other.chartData1)) {
                return false;
            }
            return Objects.equals(chartData2, other.chartData2);
        }

        @Override
        public int hashCode() {
            // Null values hash as 0, consistent with equals treating two nulls as equal.
            int result = dateString.hashCode() * 31;
            result = (result + (chartData1 == null ? 0 : chartData1.hashCode())) * 31;
            return result + (chartData2 != null ? chartData2.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "GraphData(dateString=" + dateString + ", chartData1=" + chartData1 + ", chartData2=" + chartData2 + ")";
        }

        private final @NonNull String dateString;
        private final @Nullable Float chartData1;
        private final @Nullable Float chartData2;
    }

    public GraphItem(@NonNull ItemData itemData) {
        super();

        // The ItemData is kept by reference and read again on every bind.
        this.itemData = itemData;
    }

    @Override
    protected ChartBinding initializeViewBinding(@NonNull View view) {
        // Groupie passes in the view inflated from getLayout; the binding made here is the one
        // later handed to bind.
        return ChartBinding.bind(view);
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
        // The cast holds because the binding Groupie passes back is the one built in
        // initializeViewBinding.
        bindItem((ChartBinding) viewBinding, position);
    }

    public void bindItem(@NonNull ChartBinding viewBinding, int position) {
        // Strings and colors are resolved through the row view's context.
        Context context = viewBinding.getRoot().getContext();
        bindTexts(viewBinding, context);
    }

    @Override
    public int getLayout() {
        return R.layout.item_graph;
    }

    private void bindTexts(ChartBinding binding, Context context) {
        // Each text field is a string resource id, resolved against the row's context.
        binding.title.setText(context.getString(itemData.getTitle()));
        binding.label.setText(context.getString(itemData.getUsageGuide1Title()));
        binding.caption.setText(context.getString(itemData.getUsageGuide2Title()));

        LineChart lineChart = binding.chart;
        renderChart(context, lineChart);
    }

    private void renderChart(@NonNull Context context, @NonNull LineChart lineChart) {
        // Clearing drops the data of whatever item this recycled view showed before.
        lineChart.clear();
        // Custom y limits from the previous bind must be removed. setData recomputes the axis
        // range only where no limit is fixed, and the 0.2 padding below reads that computed range.
        // Without the reset, old limits would stay and grow by 0.4 on each rebind.
        lineChart.getAxisLeft().resetAxisMaximum();
        lineChart.getAxisLeft().resetAxisMinimum();

        // データ
        final ArrayList<String> dateLabels = new ArrayList<>(itemData.getChartDataList().size());
        // The three lists are index-aligned with the rows: index i is both the x position and the
        // label index for row i. Null values are kept so the indices stay aligned.
        for (GraphData data : itemData.getChartDataList()) {
            dateLabels.add(data.getDateString());
        }
        final List<Float> chartData1Values = new ArrayList<>(itemData.getChartDataList().size());
        for (GraphData data : itemData.getChartDataList()) {
            chartData1Values.add(data.getChartData1());
        }
        final List<Float> chartData2Values = new ArrayList<>(itemData.getChartDataList().size());
        for (GraphData data : itemData.getChartDataList()) {
            chartData2Values.add(data.getChartData2());
        }

        float basePointValue;

        GraphType type = itemData.getGraphType();

        // The base value is only the fill for chartData2 positions before its first reading; for
        // example, WEIGHT values [null, 62, null] give shadow points 50, 62, 62.
        if (type == GraphType.FAT_PERCENTAGE) {
            basePointValue = 20;
        } else if (type == GraphType.WEIGHT) {
            basePointValue = 50;
        } else {
            // Reached only for a GraphType constant not listed above.
            throw new NoWhenBranchMatchedException();
        }

        // グラフ描画設定
        final List dataSets = new ArrayList<>();

        // chartData2 の折れ線
        dataSets.addAll(
                buildDataSets(
                        ContextCompat.getColor(context, R.color.graph_secondary),
                        chartData2Values,
                        basePointValue,
                        itemData.getPeriodType()
                )
        );

        // chartData1 の曲線
        dataSets.addAll(
                buildCubicDataSet(
                        ContextCompat.getColor(context, R.color.graph_primary),
                        chartData1Values
                )
        );

        // chartData2's two sets come first and the cubic chartData1 set last, so the curve is
        // painted over the straight line.
        final com.github.mikephil.charting.data.LineData chartData = new com.github.mikephil.charting.data.LineData(dataSets);
        // An empty description text hides the chart's description label.
        lineChart.getDescription().setText("");
        lineChart.setData(chartData);

        final com.github.mikephil.charting.components.XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.BLACK);

        xAxis.setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);

        // Both ends of the x range are padded by about 5 percent of the point count, so the first
        // and last points sit inside the plot edge; with 7 rows the axis runs from -0.35 to 6.3.
        xAxis.setAxisMaximum((float) (dateLabels.size() - 1) + 0.05f * (dateLabels.size() - 1));
        xAxis.setAxisMinimum(-(dateLabels.size() * 0.05f));
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting truncates toward zero, so -0.35 maps to index 0. The modulo keeps values
                // past the last index inside the list; for example, 7 with 7 rows maps to index 0.
                return dateLabels.get(((int) value) % dateLabels.size());
            }
        });

        final com.github.mikephil.charting.components.YAxis axisLeft = lineChart.getAxisLeft();
        axisLeft.setEnabled(true);
        // Forcing the count places exactly four evenly spaced labels between the final minimum and
        // maximum.
        axisLeft.setLabelCount(4, true);
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setTextSize(9f);
        axisLeft.setDrawAxisLine(false);

        // This runs after setData, so the getters return the range computed from every set,
        // including the shadow set. Fixing the limits 0.2 wider adds headroom: data from 58 to 64
        // gives an axis from 57.8 to 64.2.
        axisLeft.setAxisMaximum(axisLeft.getAxisMaximum() + 0.2f);
        axisLeft.setAxisMinimum(axisLeft.getAxisMinimum() - 0.2f);

        axisLeft.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return TextLinkHelper.INSTANCE.formatDecimal(value);
            }
        });

        lineChart.getAxisRight().setEnabled(false);

        lineChart.getLegend().setEnabled(false);

        // Highlighting, clicks and zoom are all disabled, so the chart is view-only and no
        // highlight marker ever appears.
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setClickable(false);
        lineChart.setScaleEnabled(false);

        // Requests a redraw with the new data and axis settings.
        lineChart.invalidate();
    }

    /**
     * Returns two sets for one series: the visible line over non-null values only, and a fully
     * transparent shadow set with a point at every index. Shadow points carry the last seen value
     * forward, starting from baseValue. As part of the chart data, they also count toward the y
     * range.
     */
    @NonNull
    private List buildDataSets(@ColorInt int color, @NonNull List<Float> dataList, float baseValue,
                               @NonNull PeriodRange type) {
        // 値のあるエントリと、欠損を直前の値で埋めたエントリを作成
        final List<com.github.mikephil.charting.data.Entry> entries = new ArrayList<>();
        final List<com.github.mikephil.charting.data.Entry> shadowEntries = new ArrayList<>();

        for (int i = 0, size = dataList.size(); i < size; i++) {
            final Float value = dataList.get(i);
            if (value != null) {
                // baseValue doubles as the carry: after a reading it holds that value for the null
                // positions that follow.
                baseValue = value;
                entries.add(new com.github.mikephil.charting.data.Entry(i, baseValue));
            }
            shadowEntries.add(new com.github.mikephil.charting.data.Entry(i, baseValue));
        }

        // 3か月・6か月では透明色を使う
        final int interval = switch (type) {
            case THREE_MONTH, SIX_MONTH -> Color.TRANSPARENT;
            default -> color;
        };

        // LineDataSetを作成
        final com.github.mikephil.charting.data.LineDataSet lineDataSet = new com.github.mikephil.charting.data.LineDataSet(entries, "");
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(interval);
        lineDataSet.setCircleHoleColor(interval);
        lineDataSet.setDrawValues(false);

        // 透明なLineDataSetを作成
        final com.github.mikephil.charting.data.LineDataSet shadowDataSet = new com.github.mikephil.charting.data.LineDataSet(shadowEntries, "");
        // Line, circles and holes are all transparent, so the shadow set affects only the axis
        // ranges, never what is seen.
        shadowDataSet.setColor(Color.TRANSPARENT);
        shadowDataSet.setCircleColor(Color.TRANSPARENT);
        shadowDataSet.setCircleHoleColor(Color.TRANSPARENT);
        shadowDataSet.setDrawValues(false);

        return Arrays.asList(lineDataSet, shadowDataSet);
    }

    @NonNull
    private List buildCubicDataSet(@ColorInt int color, @NonNull List<Float> dataList) {
        // Entryを作成
        final List<com.github.mikephil.charting.data.Entry> entries = new ArrayList<>();

        for (int i = 0, size = dataList.size(); i < size; i++) {
            Float value = dataList.get(i);
            if (value != null) {
                entries.add(new com.github.mikephil.charting.data.Entry(i, value));
            }
        }

        // LineDataSetを作成
        final com.github.mikephil.charting.data.LineDataSet lineDataSet = new com.github.mikephil.charting.data.LineDataSet(entries, "");
        lineDataSet.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(Color.TRANSPARENT);
        lineDataSet.setCircleHoleColor(Color.TRANSPARENT);
        lineDataSet.setDrawValues(false);

        return Arrays.asList(lineDataSet);
    }

    private final @NonNull ItemData itemData;
    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Companion holds no members; this static field is its only instance.
     */
    public static final @NonNull Companion companion = new Companion();
}
