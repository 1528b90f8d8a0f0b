/*
 * Binds a chip-group section inside a ConstraintLayout root by looking up four required children
 * and storing them with the root in final fields. The lookups run chip group, section, title, then
 * subtitle. Only bind is offered, so the view must already be inflated, and a null lookup stops
 * the scan and names that id in the exception.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipGroupBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup chips;

    @NonNull
    public final LinearLayout section;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    private ChipGroupBinding2(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chips,
            @NonNull LinearLayout section, @NonNull AppCompatTextView title,
            @NonNull AppCompatTextView subtitle) {
        this.rootView = rootView;
        this.chips = chips;
        this.section = section;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipGroupBinding2 bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, which the code after the labeled block uses to
        // report the first missing view; e.g. Id.chipTitle when chips and section exist but the
        // title does not.
        int id;
        missingId: {
            id = Id.chipGroup;
            ChipGroup chips = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (chips == null) {
                break missingId;
            }

            id = Id.chipSection;
            LinearLayout section = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (section == null) {
                break missingId;
            }

            id = Id.chipTitle;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = Id.chipSubtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ChipGroupBinding2((ConstraintLayout) rootView, chips, section, title,
                    subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
