/*
 * Runs a text-input step whose content feeds the height fields of the shared
 * HealthcareUserViewModel. In registration mode the hint is hidden and the field is pre-filled
 * from the stored user's height; outside registration mode the hint shows and nothing is filled
 * here. Each edit goes raw to setHeightInput, and every resume validates the current text again
 * through validateHeightInput.
 */
package app.healthcare.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;
import app.binding6.TextInputFormBinding;

public final class DescriptionFragment extends androidx.fragment.app.Fragment {
    private app.binding6.TextInputFormBinding binding;

    private final kotlin.Lazy viewModel$delegate;

    public static final app.healthcare.profile.DescriptionFragment.Factory factory = new app.healthcare.profile.DescriptionFragment.Factory(null);

    public DescriptionFragment() {
        app.healthcare.profile.DescriptionActivityProvider activityProvider = new app.healthcare.profile.DescriptionActivityProvider(this);
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new app.healthcare.profile.DescriptionViewModelInitializer(this, null, activityProvider, null, null));
    }

    /**
     * The anonymous TextWatcher uses this static route to reach the view model. It reads the same
     * lazy delegate as getViewModel.
     */
    public static final app.healthcare.profile.HealthcareUserViewModel getViewModelOf(DescriptionFragment fragment) {
        return fragment.getViewModel();
    }

    private final app.binding6.TextInputFormBinding requireBinding() {
        app.binding6.TextInputFormBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final app.healthcare.profile.HealthcareUserViewModel getViewModel() {
        return (app.healthcare.profile.HealthcareUserViewModel) this.viewModel$delegate.getValue();
    }

    private final void setupViews() {
        requireBinding().hintText.setVisibility(getViewModel().isRegistrationMode() ? View.GONE : View.VISIBLE);
        if (getViewModel().isRegistrationMode()) {
            app.healthcare.profile.HealthcareUserViewModel viewModel = getViewModel();
            HealthcareUserDto userDto = getViewModel().getUserDto();
            // A missing DTO yields 0.0f. The field then displays the view model's height, not the
            // DTO's.
            viewModel.setHeight(userDto != null ? userDto.getHeight() : 0.0f);
            // Set before the listener is attached, so this pre-fill does not reach setHeightInput;
            // only later edits do.
            requireBinding().inputField.setText(String.valueOf(getViewModel().getHeight()));
        }
        // A new listener is attached to each newly created view. It passes the field's whole
        // current text, not just the change.
        requireBinding().inputField.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                HealthcareUserViewModel viewModelOf = DescriptionFragment.getViewModelOf(DescriptionFragment.this);
                String string = String.valueOf(s);
                viewModelOf.setHeightInput(string);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layout inflater and no parent, ignoring the inflater
        // and container passed in.
        this.binding = app.binding6.TextInputFormBinding.inflate(getLayoutInflater());
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Validates again on each resume, so the step's state matches the text the field holds
        // when it returns to view.
        getViewModel().validateHeightInput(String.valueOf(requireBinding().inputField.getText()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedBundle);
        setupViews();
    }

    
    public static final class Factory {
        private Factory() {
        }

        public DescriptionFragment newInstance() {
            return new DescriptionFragment();
        }

        public Factory(DefaultConstructorMarker no_qualifier) {
            this();
        }
    }
}
