/*
 * Gives typed access to an icon, a text view and a ZenveraFlyerRequestButton under a
 * ConstraintLayout root. bind looks them up in that order and throws on the first missing view,
 * naming it in the message. The icon and text ids are read through the imported constants, while
 * the button id uses a fully qualified name. Each value must equal the id set in the layout for
 * its lookup to succeed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.altbeacon.beacon.R;

import tv.every.delishkitchen.ui.widget.ZenveraFlyerRequestButton;

/**
 * Binding for a ConstraintLayout row with an icon, a text and a ZenveraFlyerRequestButton, all
 * required.
 */
public final class ZenveraFlyerRequestItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView text;

    /**
     * Typed as the custom ZenveraFlyerRequestButton, so the view with that id must be that class
     * or a subclass, or the lookup throws ClassCastException.
     */
    @NonNull
    public final ZenveraFlyerRequestButton requestButton;

    private ZenveraFlyerRequestItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView icon, @NonNull TextView text,
            @NonNull ZenveraFlyerRequestButton requestButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
        this.requestButton = requestButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenveraFlyerRequestItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // This id is read through a fully qualified name instead of the imported constants
            // used for icon and text, but it goes through the same lookup and error path.
            id = tv.every.delishkitchen.R.id.zenvera_flyer_request_button;
            ZenveraFlyerRequestButton requestButton = ViewBindings.findChildViewById(rootView, id);
            if (requestButton == null) {
                break missingId;
            }

            // The root is cast after all three lookups, so missing views are reported before a
            // wrong root type.
            return new ZenveraFlyerRequestItemBinding((ConstraintLayout) rootView, icon, text,
                    requestButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
