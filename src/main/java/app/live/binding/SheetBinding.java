/*
 * Inflates or binds a sheet layout rooted in a CoordinatorLayout with an AppCompatImageView and a
 * LinearLayout body. bind checks the icon id before sheet_body and throws a NullPointerException
 * naming the first absent one. The inflate overloads route their inflated root through bind.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

public final class SheetBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayout body;

    private SheetBinding(
            @NonNull CoordinatorLayout root,
            @NonNull AppCompatImageView icon,
            @NonNull LinearLayout body
    ) {
        this.root = root;
        this.icon = icon;
        this.body = body;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot
    ) {
        // Passing false keeps the inflater from attaching, so root is the sheet's own root view.
        // Attaching, if asked for, happens on the next lines and needs a non-null container.
        View root = inflater.inflate(LayoutIds2.sheet, container, false);
        if (attachToRoot) {
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SheetBinding bind(@NonNull View view) {
        int id = IdResources.icon;
        AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = IdResources.sheet_body;
            LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(view, id);
            // A null body throws here with sheet_body as the named id; a view of the wrong type
            // under that id fails at the cast above instead.
            if (body == null) {
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            // Throws ClassCastException if the root is not a CoordinatorLayout.
            return new SheetBinding((CoordinatorLayout) view, icon, body);
        }

        // Reached only when the icon id is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
