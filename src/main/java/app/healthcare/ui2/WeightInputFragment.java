/*
 * Runs a weight entry page. When the view is created, updateWeightField seeds the edit field from
 * the activity-shared HealthcareWeightViewModel when healthcare is enabled. It installs an input
 * filter and a watcher that sends every text change to the view model, and fills the title, hint
 * and note from the current weight. A checkbox switches the field between showing the current
 * weight, disabled, and empty and editable, and tells the view model which state is in force.
 * onResume asks the view model to recompute its next-enabled state from the field's text, which
 * under TabPagerAdapter happens whenever this page becomes current.
 */
package app.healthcare.ui2;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.binding6.CheckableFormBinding;
import app.resource.CommonResIds;
import app.resources.TextIds;
import app.ui.filter.DecimalInputFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.scope.Scope;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;

public final class WeightInputFragment extends Fragment {
    public static final Factory factory = new Factory(null);
    /**
     * Set in onCreateView and nulled in onDestroyView; getBinding throws outside that window.
     */
    private CheckableFormBinding binding;

    // View model is shared with the hosting activity
    private final Lazy viewModel = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            () -> {
                // Resolved on the first getViewModel call; requireActivity throws if the fragment
                // is detached, and NONE mode means first access must come from one thread.
                ViewModelStore viewModelStore = requireActivity().getViewModelStore();
                CreationExtras extras = getDefaultViewModelCreationExtras();
                Scope scopeForFragment = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
                KClass clazz = Reflection.getOrCreateKotlinClass(HealthcareWeightViewModel.class);
                return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(
                        clazz,
                        viewModelStore,
                        null,
                        extras,
                        null,
                        scopeForFragment,
                        null);
            }
    );

    private final CheckableFormBinding getBinding() {
        CheckableFormBinding checkableFormBinding = this.binding;
        Intrinsics.checkNotNull(checkableFormBinding);
        return checkableFormBinding;
    }

    private final HealthcareWeightViewModel getViewModel() {
        return (HealthcareWeightViewModel) this.viewModel.getValue();
    }

    /**
     * Called only from onViewCreated, since every step needs the binding. The seed text is set
     * before the watcher is added, so seeding reports the weight through setInputWeight and not
     * through the watcher.
     */
    private final void updateWeightField() {
        if (getViewModel().isHealthcareEnabled()) {
            HealthcareWeightViewModel viewModel = getViewModel();
            HealthcareUserDto initialUser = getViewModel().getInitialUser();
            Float targetWeight = initialUser != null ? initialUser.getTargetWeight() : null;
            float inputWeight = 0.0f;
            // Prefer a non-zero target weight, otherwise fall back to the current weight
            resolveWeight:
            {
                // Worked cases: a target of 55.5 gives 55.5, whatever the weight. A null or 0.0
                // target with a weight of 60.0 gives 60.0. No initial user leaves 0.0.
                if (targetWeight != null) {
                    HealthcareUserDto initialUser2 = getViewModel().getInitialUser();
                    if (!Intrinsics.areEqual(initialUser2 != null ? initialUser2.getTargetWeight() : null, 0.0f)) {
                        HealthcareUserDto initialUser3 = getViewModel().getInitialUser();
                        if (initialUser3 != null) {
                            Float targetWeight2 = initialUser3.getTargetWeight();
                            if (targetWeight2 != null) {
                                inputWeight = targetWeight2.floatValue();
                            }
                        }
                        // Leaving the block skips the fallback to the user's plain weight.
                        break resolveWeight;
                    }
                }
                HealthcareUserDto initialUser4 = getViewModel().getInitialUser();
                if (initialUser4 != null) {
                    inputWeight = initialUser4.getWeight();
                }
            }
            viewModel.setInputWeight(inputWeight);
            // String.valueOf renders a float with its fraction, so 60 shows as "60.0".
            getBinding().inputEdit.setText(String.valueOf(getViewModel().getInputWeight()));
        }
        TextView inputEdit = getBinding().inputEdit;
        // The filter applies from here on, so it does not pass over the seed text set above.
        inputEdit.setFilters(new InputFilter[]{new DecimalInputFilter(3, 1)});
        inputEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable text) {
                // Every change, including the programmatic setText calls in onWeightToggled,
                // reaches the view model through here.
                WeightInputFragment.this.getViewModel().onWeightTextChanged(String.valueOf(text));
            }

            public void beforeTextChanged(
                    CharSequence charSequence,
                    int start,
                    int count,
                    int after
            ) {
            }

            public void onTextChanged(
                    CharSequence charSequence,
                    int start,
                    int before,
                    int count
            ) {
            }
        });
        // The current weight fills the format string's placeholder and is also the field's hint
        // below.
        getBinding().titleText.setText(requireContext().getString(
                TextIds.currentWeightFormat,
                String.valueOf(getViewModel().getCurrentWeight())
        ));
        getBinding().inputEdit.setHint(String.valueOf(getViewModel().getCurrentWeight()));
        View root = getBinding().captionText;
        Intrinsics.checkNotNullExpressionValue(root, "binding.captionText");
        // The note shows only when healthcare is disabled.
        root.setVisibility(getViewModel().isHealthcareEnabled() ? View.GONE : View.VISIBLE);
        // Each onViewCreated builds a new view, so this listener and the text watcher are attached
        // once per view.
        getBinding().checkBox.setOnCheckedChangeListener((button, checked) -> {
            onWeightToggled(this, button, checked);
        });
    }

    /**
     * A static helper that takes the fragment explicitly. Checked puts the current weight in the
     * field and disables it. Unchecked clears the field, re-enables it and sends an empty weight
     * to the view model.
     */
    private static final void onWeightToggled(
            WeightInputFragment weightInputFragment,
            CompoundButton compoundButton,
            boolean checked
    ) {
        Intrinsics.checkNotNullParameter(weightInputFragment, "this$0");
        if (checked) {
            // setText fires the watcher, so the view model receives this weight text before
            // setWeightUnset runs.
            weightInputFragment.getBinding().inputEdit
                    .setText(String.valueOf(weightInputFragment.getViewModel().getCurrentWeight()));
            weightInputFragment.getBinding().inputLayout.setBoxBackgroundColor(
                    ContextCompat.getColor(weightInputFragment.requireContext(), CommonResIds.firstResId));
        } else {
            // Setting null text also fires the watcher with an empty string; the explicit call
            // below then sends "" again.
            weightInputFragment.getBinding().inputEdit.setText(null);
            weightInputFragment.getBinding().inputLayout.setBoxBackgroundColor(
                    ContextCompat.getColor(weightInputFragment.requireContext(), CommonResIds.secondResId));
            weightInputFragment.getViewModel().onWeightTextChanged("");
        }
        // The flag mirrors the checkbox, set after the text so the view model sees the new text
        // first.
        weightInputFragment.getViewModel().setWeightUnset(checked);
        // A checked box locks the field so the copied weight cannot be edited.
        weightInputFragment.getBinding().inputEdit.setEnabled(!checked);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent; the fragment manager attaches the returned root.
        this.binding = CheckableFormBinding.inflate(getLayoutInflater());
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onViewCreated, so the binding exists. It turns the field's Editable into a
        // string for the view model.
        getViewModel().updateNextEnabled(String.valueOf(getBinding().inputEdit.getText()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Placed here and not in onCreate because updateWeightField needs the inflated binding.
        updateWeightField();
    }

    public static final class Factory {
        private Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WeightInputFragment create() {
            return new WeightInputFragment();
        }
    }
}
