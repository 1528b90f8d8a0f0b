/*
 * Binds a chart card whose root is a ConstraintLayout: bind looks up seven required child views by
 * resource id in a fixed order and passes them, with the root, to the private constructor. A
 * missing child stops the lookup and raises a NullPointerException naming the first absent id.
 * There is no inflate method, so callers pass a view that was inflated elsewhere. All fields are
 * final and set once.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.LineChart;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final LineChart chart;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatTextView caption;

    private ChartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout layout,
            @NonNull LineChart chart, @NonNull AppCompatTextView title,
            @NonNull View divider, @NonNull AppCompatTextView label, @NonNull View separator,
            @NonNull AppCompatTextView caption) {
        this.rootView = rootView;
        this.layout = layout;
        this.chart = chart;
        this.title = title;
        this.divider = divider;
        this.label = label;
        this.separator = separator;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so after a break out of the labeled block it still holds
        // the id that came back null; e.g. if the chart is absent, id stays Id.chart and the
        // message names that resource.
        int id;
        missingId: {
            id = Id.headerLayout;
            // If the view under this id is not a LinearLayout, the cast throws ClassCastException
            // rather than NullPointerException; a null result passes the cast and is caught by the
            // check below.
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = Id.chart;
            LineChart chart = (LineChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = Id.chartTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = Id.label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = Id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = Id.caption;
            AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null; the root cast expects the
            // layout's top view to be a ConstraintLayout and fails here otherwise.
            return new ChartBinding((ConstraintLayout) rootView, layout, chart, title, divider,
                    label, separator, caption);
        }
        // Reached only by break; getResourceName turns the numeric id into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
