/*
 * Wraps the onboarding fragment layout, a ScrollView with a title, a description and an image.
 * inflate builds the layout without attaching, optionally adds the root to parent, then calls
 * bind. bind resolves the three views in order and throws if any is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

/**
 * There is no single-argument inflate here; callers pass the parent and the attach flag
 * explicitly.
 */
public final class OnboardingBinding implements ViewBinding {
    
    private final ScrollView root;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleText;

    private OnboardingBinding(@NonNull ScrollView root, @NonNull TextView descriptionText,
            @NonNull AppCompatImageView imageView, @NonNull TextView titleText) {
        this.root = root;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the inflated root, not the parent,
        // reaches bind.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The fields have shorter names than the ids they are read from. Lookups go
            // description, image, then title, and the first one missing is named in the exception.
            id = R.id.description_text_view;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root must be a ScrollView or the cast throws ClassCastException.
            return new OnboardingBinding((ScrollView) rootView, descriptionText, imageView,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
