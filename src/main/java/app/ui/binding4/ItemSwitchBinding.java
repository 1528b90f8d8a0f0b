/*
 * View binding for a row with a text view and a Material switch under a ConstraintLayout root.
 * inflate builds the layout and passes its root to bind, which resolves both children by id in
 * order and either returns the binding or throws naming the first id it could not find.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import favorite.FavoriteLayoutIds;
import favorite.Ids;

public final class ItemSwitchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView textView;

    public final SwitchMaterial switchView;

    private ItemSwitchBinding(ConstraintLayout rootView, AppCompatTextView textView,
            SwitchMaterial switchView) {
        this.rootView = rootView;
        this.textView = textView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id so the shared throw below can report which view was
        // absent; the text view is checked before the switch.
        missingId: {
            id = Ids.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = Ids.switch_view;
            SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            return new ItemSwitchBinding((ConstraintLayout) rootView, textView, switchView);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then adding the view by hand keeps the parent's layout params
        // while the caller still chooses whether to attach.
        View root = inflater.inflate(FavoriteLayoutIds.item_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
