/*
 * Shows the completion image of the profile flow. It picks one of two image URLs by the premium
 * flag in CommonPrefs and loads it with Glide. CommonPrefs comes lazily from the fragment's Koin
 * scope, and HealthcareUserViewModel lazily from the activity's store. Every resume marks the step
 * valid, since the screen takes no input.
 */
package app.healthcare.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.BackgroundIds;
import app.resources.TextIds;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageFragment extends androidx.fragment.app.Fragment {
    private app.healthcare.profile.ProfileImageBinding binding;

    /**
     * A SYNCHRONIZED lazy: the first getCommonPreference call, in onViewCreated, resolves
     * CommonPrefs under a lock, and later calls reuse that instance.
     */
    private final kotlin.Lazy commonPreference$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new app.healthcare.profile.ProfileCommonPreferenceInitializer(this, null, null));

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so this delegate should be read only from the main
     * thread.
     */
    private final kotlin.Lazy viewModel$delegate;

    public static final app.healthcare.profile.ProfileImageFragment.Factory factory = new app.healthcare.profile.ProfileImageFragment.Factory(null);

    public ProfileImageFragment() {
        app.healthcare.profile.ProfileActivityProvider activityProvider = new app.healthcare.profile.ProfileActivityProvider(this);
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new app.healthcare.profile.ProfileViewModelInitializer(this, null, activityProvider, null, null));
    }

    /**
     * Throws a NullPointerException if called before onCreateView sets the binding.
     */
    private final app.healthcare.profile.ProfileImageBinding requireBinding() {
        app.healthcare.profile.ProfileImageBinding b_2 = this.binding;
        Intrinsics.checkNotNull(b_2);
        return b_2;
    }

    private final app.history2.CommonPrefs getCommonPreference() {
        return (app.history2.CommonPrefs) this.commonPreference$delegate.getValue();
    }

    private final app.healthcare.profile.HealthcareUserViewModel getViewModel() {
        return (app.healthcare.profile.HealthcareUserViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent, ignoring the inflater
        // and container passed in.
        this.binding = app.healthcare.profile.ProfileImageBinding.inflate(getLayoutInflater());
        View root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().setValidState(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedBundle);
        // Glide is given the root view's context rather than the fragment.
        Context context = requireBinding().getRoot().getContext();
        // Premium users get a different completion image
        String iconUrl = this.getCommonPreference().isPremium() ? getString(TextIds.premiumCompleteImageUrl) : getString(TextIds.completeImageUrl);
        Intrinsics.checkNotNullExpressionValue(iconUrl, "if (commonPreference.isP\u2026ation_complete_image_url)");
        // The placeholder shows until the URL has loaded, and the result is drawn into the
        // binding's imageView.
        Glide.with(context).load(iconUrl).placeholder(BackgroundIds.defaultImage).into(requireBinding().imageView);
    }

    
    public static final class Factory {
        private Factory() {
        }

        public ProfileImageFragment newInstance() {
            return new ProfileImageFragment();
        }

        public Factory(DefaultConstructorMarker varargOrNull) {
            this();
        }
    }
}
