/*
 * Wraps the view tree of the activity_license layout, whose root is a LinearLayout containing a
 * FrameLayout. Both inflate overloads build the tree and hand it to bind, which looks up the
 * containerLayout child and either builds the holder or throws when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class LicenseActivityBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout container;

    /**
     * Same object as rootView, because bind stores the cast root in both fields.
     */
    public final LinearLayout linearLayout;

    private LicenseActivityBinding(@NonNull LinearLayout rootView,
                                   @NonNull LinearLayout linearLayout,
                                   @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LicenseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters, then adds the
     * view by hand. When attachToParent is true, parent must be non-null because addView is called
     * on it.
     */
    @NonNull
    public static LicenseActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseActivityBinding bind(@NonNull View rootView) {
        LinearLayout linearLayout = (LinearLayout) rootView;
        int id;
        missingId:
        {
            id = R.id.containerLayout;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new LicenseActivityBinding((LinearLayout) rootView, linearLayout, container);
        }
        // Reached only when the lookup failed. id still holds containerLayout, so the message
        // names that resource in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
