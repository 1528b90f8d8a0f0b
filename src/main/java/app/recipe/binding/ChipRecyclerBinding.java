/*
 * Looks up three required child views of an inflated layout and keeps them with their
 * ConstraintLayout root. The constructor is private, so bind is the only way to build an instance.
 * bind throws NullPointerException naming the first missing view, so a returned binding has every
 * field set.
 */
package app.recipe.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;

import tv.every.delishkitchen.R;

/**
 * Holds the chip group, list and text view of a ConstraintLayout root. getRoot() returns that root.
 */
public final class ChipRecyclerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    private ChipRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
            @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChipRecyclerBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so a null result is reported under that view's
        // name. For example, if chipGroup is found but the list is not, the message names
        // R.id.recyclerView.
        int id = R.id.chipGroup;
        ChipGroup chipGroup = (ChipGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (chipGroup != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.textView;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The cast throws ClassCastException when rootView is not a ConstraintLayout.
                    return new ChipRecyclerBinding((ConstraintLayout) rootView, chipGroup, recyclerView, textView);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
