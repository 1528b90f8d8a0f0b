/*
 * Binds a list row rooted in a ConstraintLayout to a LinearLayout container and two
 * AppCompatTextViews. bind looks up row_container, row_label and row_subtitle in that order. It
 * throws a NullPointerException naming the first absent id, and otherwise builds the instance.
 */
package app.live.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.livechat.IdResources;

public final class ListRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Private; bind is the only caller and has checked all three children.
     */
    private ListRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayout container,
            @NonNull AppCompatTextView label,
            @NonNull AppCompatTextView subtitle
    ) {
        this.root = root;
        this.container = container;
        this.label = label;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListRowBinding bind(@NonNull View view) {
        // id is overwritten before each lookup, so whichever throw is reached reports the id that
        // just failed.
        int id = IdResources.row_container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (container != null) {
            id = IdResources.row_label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (label != null) {
                id = IdResources.row_subtitle;
                AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (subtitle == null) {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                // Throws ClassCastException if the row's root is not a ConstraintLayout.
                return new ListRowBinding((ConstraintLayout) view, container, label, subtitle);
            }

            // Reached when row_label is absent. row_subtitle is then never looked up, so a row
            // lacking both reports only the label.
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = view.getResources().getResourceName(id);
        // Reached only when row_container is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
