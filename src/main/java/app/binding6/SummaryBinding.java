/*
 * Binds a summary panel made of a title, two LinearLayout sections and seven text values under a
 * ConstraintLayout root. bind looks them up in a fixed order: title, section 1, values 1 to 4,
 * section 2, then values 5 to 7. It builds the binding only when all ten are found. The first
 * missing view stops the scan and its resource name goes into a NullPointerException; there is no
 * inflate method, so the caller supplies an inflated root.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Sections and values are held side by side; the lookup does not check that a value view sits
     * inside a particular section.
     */
    @NonNull
    public final LinearLayout section1;

    @NonNull
    public final AppCompatTextView value1;

    @NonNull
    public final AppCompatTextView value2;

    @NonNull
    public final AppCompatTextView value3;

    @NonNull
    public final AppCompatTextView value4;

    @NonNull
    public final LinearLayout section2;

    @NonNull
    public final AppCompatTextView value5;

    @NonNull
    public final AppCompatTextView value6;

    @NonNull
    public final AppCompatTextView value7;

    private SummaryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title,
            @NonNull LinearLayout section1, @NonNull AppCompatTextView value1,
            @NonNull AppCompatTextView value2, @NonNull AppCompatTextView value3,
            @NonNull AppCompatTextView value4, @NonNull LinearLayout section2,
            @NonNull AppCompatTextView value5, @NonNull AppCompatTextView value6,
            @NonNull AppCompatTextView value7) {
        this.rootView = rootView;
        this.title = title;
        this.section1 = section1;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.section2 = section2;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View rootView) {
        // Tracks the current lookup; if values 1 to 4 exist but section 2 does not, the break
        // leaves it at Id.summarySection2.
        int id;
        missingId: {
            id = Id.summaryTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.summarySection1;
            LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section1 == null) {
                break missingId;
            }

            id = Id.summaryValue1;
            // Each value cast expects an AppCompatTextView; a view of another class under this id
            // throws ClassCastException instead of being reported as missing.
            AppCompatTextView value1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value1 == null) {
                break missingId;
            }

            id = Id.summaryValue2;
            AppCompatTextView value2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value2 == null) {
                break missingId;
            }

            id = Id.summaryValue3;
            AppCompatTextView value3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value3 == null) {
                break missingId;
            }

            id = Id.summaryValue4;
            AppCompatTextView value4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value4 == null) {
                break missingId;
            }

            id = Id.summarySection2;
            LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section2 == null) {
                break missingId;
            }

            id = Id.summaryValue5;
            AppCompatTextView value5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value5 == null) {
                break missingId;
            }

            id = Id.summaryValue6;
            AppCompatTextView value6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value6 == null) {
                break missingId;
            }

            id = Id.summaryValue7;
            AppCompatTextView value7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (value7 == null) {
                break missingId;
            }

            // All ten lookups succeeded; the arguments follow the constructor's parameter order,
            // which matches the field order.
            return new SummaryBinding((ConstraintLayout) rootView, title, section1, value1, value2,
                    value3, value4, section2, value5, value6, value7);
        }
        // Only reached through break, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
