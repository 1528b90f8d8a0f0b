/*
 * Binds a settings form whose ConstraintLayout root contains included sub-layouts and plain views.
 * bind finds each required child by id and, for included ones, calls that sub-binding's own bind
 * right away, so the result holds typed bindings instead of raw views. Lookups run header, rows 1
 * to 3, three sections, rows 4 to 6, divider, panel, then footer, and stop at the first null.
 * inflate loads the settings layout and passes the root to bind, attaching it to a parent only
 * beforehand through addView.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Id;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding for the view found by Id.calorieInput; each of the other binding-typed fields
     * likewise wraps one included child.
     */
    @NonNull
    public final CalorieInputBinding header;

    @NonNull
    public final TextInputRowBinding row1;

    @NonNull
    public final TextInputRowBinding row2;

    @NonNull
    public final TextInputRowBinding row3;

    @NonNull
    public final LinearLayout section1;

    @NonNull
    public final LinearLayout section2;

    @NonNull
    public final LinearLayout section3;

    @NonNull
    public final TextInputRowBinding row4;

    @NonNull
    public final TextInputRowBinding row5;

    @NonNull
    public final TextInputRowBinding row6;

    /**
     * A plain view resolved from Id.settingsDivider, kept without a sub-binding.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AutoCompleteFormBinding panel;

    @NonNull
    public final InputFormBinding2 footer;

    private SettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalorieInputBinding header, @NonNull TextInputRowBinding row1,
            @NonNull TextInputRowBinding row2, @NonNull TextInputRowBinding row3,
            @NonNull LinearLayout section1, @NonNull LinearLayout section2,
            @NonNull LinearLayout section3, @NonNull TextInputRowBinding row4,
            @NonNull TextInputRowBinding row5, @NonNull TextInputRowBinding row6,
            @NonNull View divider, @NonNull AutoCompleteFormBinding panel,
            @NonNull InputFormBinding2 footer) {
        this.rootView = rootView;
        this.header = header;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.divider = divider;
        this.panel = panel;
        this.footer = footer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return SettingsBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the settings root that bind expects;
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(IdResources.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SettingsBinding.bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Despite its name, holds every id looked up here; it is reassigned before each lookup so
        // the message after the block names whichever child was missing.
        int headerId;
        missingId: {
            headerId = Id.calorieInput;
            View header = ViewBindings.findChildViewById(rootView, headerId);
            if (header == null) {
                break missingId;
            }
            // A failure inside CalorieInputBinding.bind throws from there with that binding's own
            // message and skips this method's report; only null lookups at this level reach the
            // code after the block.
            CalorieInputBinding headerBinding = CalorieInputBinding.bind(header);

            headerId = Id.inputRow1;
            View row1 = ViewBindings.findChildViewById(rootView, headerId);
            if (row1 == null) {
                break missingId;
            }
            // Each row gets its own TextInputRowBinding, giving six bindings of one row type that
            // differ only by the id each was found under.
            TextInputRowBinding row1Binding = TextInputRowBinding.bind(row1);

            headerId = Id.inputRow2;
            View row2 = ViewBindings.findChildViewById(rootView, headerId);
            if (row2 == null) {
                break missingId;
            }
            TextInputRowBinding row2Binding = TextInputRowBinding.bind(row2);

            headerId = Id.inputRow3;
            View row3 = ViewBindings.findChildViewById(rootView, headerId);
            if (row3 == null) {
                break missingId;
            }
            TextInputRowBinding row3Binding = TextInputRowBinding.bind(row3);

            // Sections are stored as LinearLayouts directly; a view of another class under this id
            // throws ClassCastException.
            headerId = Id.settingsSection1;
            LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, headerId);
            if (section1 == null) {
                break missingId;
            }

            headerId = Id.settingsSection2;
            LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, headerId);
            if (section2 == null) {
                break missingId;
            }

            headerId = Id.settingsSection3;
            LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(rootView, headerId);
            if (section3 == null) {
                break missingId;
            }

            headerId = Id.inputRow4;
            View row4 = ViewBindings.findChildViewById(rootView, headerId);
            if (row4 == null) {
                break missingId;
            }
            TextInputRowBinding row4Binding = TextInputRowBinding.bind(row4);

            headerId = Id.inputRow5;
            View row5 = ViewBindings.findChildViewById(rootView, headerId);
            if (row5 == null) {
                break missingId;
            }
            TextInputRowBinding row5Binding = TextInputRowBinding.bind(row5);

            headerId = Id.inputRow6;
            View row6 = ViewBindings.findChildViewById(rootView, headerId);
            if (row6 == null) {
                break missingId;
            }
            TextInputRowBinding row6Binding = TextInputRowBinding.bind(row6);

            headerId = Id.settingsDivider;
            View divider = ViewBindings.findChildViewById(rootView, headerId);
            if (divider == null) {
                break missingId;
            }

            headerId = Id.autoCompletePanel;
            View panel = ViewBindings.findChildViewById(rootView, headerId);
            if (panel == null) {
                break missingId;
            }
            // Same rule as the header: an error inside AutoCompleteFormBinding.bind surfaces with
            // that binding's own message.
            AutoCompleteFormBinding panelBinding = AutoCompleteFormBinding.bind(panel);

            headerId = Id.inputFooter;
            View footer = ViewBindings.findChildViewById(rootView, headerId);
            if (footer == null) {
                break missingId;
            }
            InputFormBinding2 footerBinding = InputFormBinding2.bind(footer);

            // Reached only when every lookup and nested bind succeeded; the root cast needs a
            // ConstraintLayout root.
            return new SettingsBinding((ConstraintLayout) rootView, headerBinding, row1Binding,
                    row2Binding, row3Binding, section1, section2, section3, row4Binding,
                    row5Binding, row6Binding, divider, panelBinding, footerBinding);
        }
        // headerId is the id of the first null lookup, e.g. Id.inputRow4 when rows 1 to 3 and all
        // three sections exist but row 4 is missing.
        String missingId = rootView.getResources().getResourceName(headerId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
