/*
 * Runs the nickname step: a single text field seeded from the stored user's name and mirrored into
 * HealthcareUserViewModel through setNicknameInput. After onCreateView inflates the binding,
 * onViewCreated seeds the field and attaches the listener. Each onResume checks the field's text
 * again with validateNicknameInput.
 */
package app.healthcare.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;
import app.binding6.TextFieldBinding;

public final class NameFragment extends androidx.fragment.app.Fragment {
    private app.binding6.TextFieldBinding binding;

    private final kotlin.Lazy viewModel$delegate;

    public static final app.healthcare.profile.NameFragment.Factory factory = new app.healthcare.profile.NameFragment.Factory(null);

    public NameFragment() {
        app.healthcare.profile.NameActivityProvider activityProvider = new app.healthcare.profile.NameActivityProvider(this);
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new app.healthcare.profile.NameViewModelInitializer(this, null, activityProvider, null, null));
    }

    /**
     * The anonymous TextWatcher uses this static accessor to reach the lazily resolved view model.
     */
    public static final app.healthcare.profile.HealthcareUserViewModel getViewModelOf(NameFragment fragment) {
        return fragment.getViewModel();
    }

    private final app.binding6.TextFieldBinding requireBinding() {
        app.binding6.TextFieldBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final app.healthcare.profile.HealthcareUserViewModel getViewModel() {
        return (app.healthcare.profile.HealthcareUserViewModel) this.viewModel$delegate.getValue();
    }

    private final void setupNameField() {
        String name;
        // A missing DTO leaves name null, which setText shows as an empty field.
        HealthcareUserDto userDto = getViewModel().getUserDto();
        if (userDto != null) {
            name = userDto.getName();
        } else {
            name = null;
        }
        requireBinding().input.setText(name, TextView.BufferType.NORMAL);
        // The listener is not attached yet, so the view model is seeded directly, with an empty
        // string in place of a null name.
        getViewModel().setNicknameInput(name != null ? name : "");
        // Attached after setText, so the initial fill is not echoed. Every later edit sends the
        // field's full text.
        requireBinding().input.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                HealthcareUserViewModel viewModelOf = NameFragment.getViewModelOf(NameFragment.this);
                String string = String.valueOf(s);
                viewModelOf.setNicknameInput(string);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own layout inflater with no parent, not the parameters passed in.
        this.binding = app.binding6.TextFieldBinding.inflate(getLayoutInflater());
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Validates again on each resume, so the view model reflects the text present when the
        // step comes back into view.
        getViewModel().validateNicknameInput(String.valueOf(requireBinding().input.getText()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedBundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedBundle);
        setupNameField();
    }

    
    public static final class Factory {
        private Factory() {
        }

        public NameFragment newInstance() {
            return new NameFragment();
        }

        public Factory(DefaultConstructorMarker no_qualifier) {
            this();
        }
    }
}
