/*
 * Inflates or binds the main screen layout, whose root is a CoordinatorLayout, and exposes five
 * required descendants. The inflate overloads hand the inflated root to bind. bind resolves
 * divider, title_text, subtitle_text, icon and footer in that order and throws a
 * NullPointerException naming the first id it cannot find. A caller that passes attachToRoot true
 * must supply a container, because the root is added to it before binding.
 */
package app.live.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.livechat.IdResources;
import app.livechat.LayoutIds2;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Held as plain View because the divider lookup has no cast, so any view type under that id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ConstraintLayout footer;

    private MainScreenBinding(
            @NonNull CoordinatorLayout root,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull AppCompatImageView icon,
            @NonNull ConstraintLayout footer
    ) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.footer = footer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null container and false, so the result is a detached root with no layout
        // parameters supplied by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot
    ) {
        // The inflater never attaches here, so it returns the inflated root itself; container,
        // when given, only shapes its layout parameters.
        View root = inflater.inflate(LayoutIds2.main_screen, container, false);
        if (attachToRoot) {
            // Because the root is attached before bind runs, a root with an absent child is still
            // left inside container when bind throws.
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View view) {
        // Five checks, each storing its id in id before the lookup so the matching throw below can
        // name it.
        int id = IdResources.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = IdResources.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = IdResources.subtitle_text;
                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = IdResources.icon;
                    AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = IdResources.footer;
                        ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                        if (footer == null) {
                            String missingId = view.getResources().getResourceName(id);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }

                        // The CoordinatorLayout cast comes last, after all five children were
                        // found.
                        return new MainScreenBinding(
                                (CoordinatorLayout) view,
                                divider,
                                titleText,
                                subtitleText,
                                icon,
                                footer
                        );
                    }

                    // Reached when icon is absent; footer is then never looked up.
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }

            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        String missingId = view.getResources().getResourceName(id);
        // Reached only when the divider id, the first check, is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
