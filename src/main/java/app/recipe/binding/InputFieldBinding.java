/*
 * Binds a divider, an AppCompatEditText and a label from an inflated layout to final fields, next
 * to the ConstraintLayout root. The private constructor leaves bind as the entry point, and bind
 * throws rather than return a partly filled binding.
 */
package app.recipe.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;

/**
 * Holds the divider, edit text and label of a ConstraintLayout root. getRoot() returns that root.
 */
public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    private InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatEditText editText, @NonNull TextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.editText = editText;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static InputFieldBinding bind(@NonNull View rootView) {
        int id = R.id.divider;
        // The divider is kept as a plain View, so a view of any type with this ID is accepted
        // without a cast.
        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.editText;
            AppCompatEditText editText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editText != null) {
                // The field textView is looked up under R.id.inputTextView, not R.id.textView, so
                // the field name and the ID differ.
                id = R.id.inputTextView;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new InputFieldBinding((ConstraintLayout) rootView, divider, editText, textView);
                }
            }
        }

        // id names the view whose lookup failed, because each step overwrites it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
