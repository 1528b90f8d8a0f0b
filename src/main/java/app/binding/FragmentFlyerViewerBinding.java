/*
 * Holds the FlyerViewerCustomSlider and FlyerViewerViewPager of the fragment_flyer_viewer layout
 * behind a ConstraintLayout root. Callers inflate the layout through either inflate overload or
 * bind an existing root. bind checks both views in order and throws on the first missing one, so
 * the fields are never null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerCustomSlider;
import tv.every.delishkitchen.ui.flyer.viewer.FlyerViewerViewPager;

public final class FragmentFlyerViewerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FlyerViewerCustomSlider customSlider;

    @NonNull
    public final FlyerViewerViewPager viewPager;

    private FragmentFlyerViewerBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlyerViewerCustomSlider customSlider, @NonNull FlyerViewerViewPager viewPager) {
        this.rootView = rootView;
        this.customSlider = customSlider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlyerViewerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id and is reported if that view is missing
        int id;
        missingId: {
            // The lookup is generic, so the result takes the declared variable's type. A view with
            // this id but of another class fails with ClassCastException here rather than with the
            // missing-view NullPointerException.
            id = R.id.custom_slider;
            FlyerViewerCustomSlider customSlider = ViewBindings.findChildViewById(rootView, id);
            if (customSlider == null) {
                break missingId;
            }

            id = R.id.view_pager;
            FlyerViewerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentFlyerViewerBinding((ConstraintLayout) rootView, customSlider, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentFlyerViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams and
        // the root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlyerViewerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout root. A true attachToParent
        // needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.fragment_flyer_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
