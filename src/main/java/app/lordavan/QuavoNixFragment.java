/*
 * Shows a report form for one cooking report, where the user picks a reason from a radio group,
 * types a comment and submits. The report id comes from fragment arguments set by newInstance. It
 * is passed as the sole Koin parameter when the ViewModel is first resolved in this fragment's own
 * ViewModel store. Input flows into the ViewModel through setReasonId, setComment and
 * submitReport. Three LiveData streams flow back to toggle the submit button and to show a success
 * or error dialog, either of which finishes the host activity when closed. View access goes
 * through a binding that exists only between onCreateView and onDestroyView.
 */
package app.lordavan;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.quavonix.databinding.QuavoNixBinding;
import app.core.CustomTabLauncher;
import app.param.AppConfig;
import app.resid.ResourceIds;

import util.once.SingleUseHolder;

public final class QuavoNixFragment extends Fragment {

    public static final Companion Companion = new Companion(null);

    private QuavoNixBinding binding;

    /**
     * Reads the id from the arguments on first use. requireArguments throws if no arguments were
     * set, and a missing key yields 0.
     */
    private final kotlin.Lazy reportIdLazy;

    /**
     * NONE mode skips locking, so the ViewModel must be reached from one thread; the lifecycle and
     * view callbacks below all run on the main thread.
     */
    private final kotlin.Lazy viewModelLazy;

    private final kotlin.Lazy configLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinInjectLazy(this, null, null));

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * The key written here must match the one reportIdLazy reads, or the fragment falls back
         * to report id 0.
         */
        public final QuavoNixFragment newInstance(long reportId) {
            QuavoNixFragment quavoNixFragment = new QuavoNixFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("key_arg_cooking_report_id", reportId);
            quavoNixFragment.setArguments(bundle);
            return quavoNixFragment;
        }
    }

    public QuavoNixFragment() {
        final class reportId extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            reportId() {
                super(0);
            }

            @Override
            public final Long invoke() {
                return Long.valueOf(QuavoNixFragment.this.requireArguments().getLong("key_arg_cooking_report_id"));
            }
        }

        // Reading the id has to wait for first access, because the constructor runs before
        // newInstance calls setArguments.
        this.reportIdLazy = kotlin.LazyKt.lazy(new reportId());
        final class viewModel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            viewModel() {
                super(0);
            }

            @Override
            public final org.koin.core.parameter.ParametersHolder invoke() {
                // The report id is the only parameter and sits at index 0, where
                // QuavoNixViewModelCreator reads it as a Long.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(Long.valueOf(QuavoNixFragment.this.getReportIdValue()));
            }
        }

        viewModel viewmodel = new viewModel();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The fragment itself is the store owner, so the ViewModel is scoped to this fragment.
        // With no extras producer, the fragment's default creation extras are used, and no
        // qualifier is given.
        this.viewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FragmentViewModelLazy(this, null, fragmentProvider, null, viewmodel));
    }

    private final QuavoNixViewModel getViewModel() {
        return (QuavoNixViewModel) this.viewModelLazy.getValue();
    }

    private final long getReportIdValue() {
        return ((Number) this.reportIdLazy.getValue()).longValue();
    }

    /**
     * Does nothing when detached from an activity. Otherwise it shows a non-cancelable dialog
     * whose only button finishes the activity, so the screen cannot continue after an error.
     */
    private final void showErrorDialog(QuavoNixError error) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(error.getMessage()).setNegativeButton(ResourceIds.dialogCloseButton, (dialog, which) -> onErrorDialogClose(activity, dialog, which)).show();
    }

    private static final void onErrorDialogClose(androidx.fragment.app.FragmentActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    /**
     * Same shape as the error dialog, with a fixed completion message in place of the error text.
     */
    private final void showCloseDialog() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity).setCancelable(false).setMessage(ResourceIds.reportCompletedMessage).setNegativeButton(ResourceIds.dialogCloseButton, (dialog, which) -> onCloseDialogClose(activity, dialog, which)).show();
    }

    private static final void onCloseDialogClose(androidx.fragment.app.FragmentActivity activity, DialogInterface dialog, int which) {
        activity.finish();
    }

    private final AppConfig getConfig() {
        return (AppConfig) this.configLazy.getValue();
    }

    /**
     * Builds the help URL by formatting the helpUrlFormat string with the configured webview base
     * URL and opens it in a custom tab; skipped when no context is attached.
     */
    private final void onHelpClicked() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        CustomTabLauncher launcher = CustomTabLauncher.instance;
        Uri uri = Uri.parse(getResources().getString(ResourceIds.helpUrlFormat, getConfig().getWebviewBaseUrl()));
        // Kotlin default-arguments entry point: mask 4 marks the third optional argument, passed
        // here as null, to take its default.
        CustomTabLauncher.openCustomTabWithDefaults(launcher, context, uri, null, 4, null);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = QuavoNixBinding.inflate(inflater, container, false);
        // binding is non-null only from here until onDestroyView resets it, and requireBinding depends on
        // that window.
        return requireBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view be collected while the fragment instance
        // lives on, and any later requireBinding fails fast.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final QuavoNixBinding quavoNixBindingRequireBinding = requireBinding();
        QuavoNixFragment fragment = this;
        quavoNixBindingRequireBinding.reasonGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onReasonChecked(fragment, radioGroup, checkedId));
        quavoNixBindingRequireBinding.commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit pushes the whole current text, not a delta, so the ViewModel holds
                // the latest comment.
                getViewModel().setComment(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        quavoNixBindingRequireBinding.helpButton.setOnClickListener(clicked -> onHelpButtonClick(fragment, clicked));
        // The underline span covers the whole appended label text.
        quavoNixBindingRequireBinding.helpLabel.setText(new SpannedString(new SpannableStringBuilder().append(getResources().getString(ResourceIds.helpLinkLabel), new UnderlineSpan(), 17)));
        quavoNixBindingRequireBinding.submitButton.setOnClickListener(clicked -> onSubmitButtonClick(fragment, clicked));
        QuavoNixViewModel viewModel = getViewModel();

        final class SubmitEnabledCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SubmitEnabledCallback() {
                super(1);
            }

            /**
             * A null value leaves the button as it is.
             */
            public final void invoke(Boolean enabled) {
                if (enabled == null) {
                    return;
                }
                requireBinding().submitButton.setEnabled(enabled.booleanValue());
            }

            @Override
            public Object invoke(Object value) {
                invoke((Boolean) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Observing with the view lifecycle owner ties each observer to this view. They are
        // removed when the view is destroyed and registered again on the next onViewCreated
        // without piling up.
        viewModel.getSubmitEnabled().observe(getViewLifecycleOwner(), new FunctionObserver(new SubmitEnabledCallback()));

        final class SubmitSucceededCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SubmitSucceededCallback() {
                super(1);
            }

            public final void invoke(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                // The dialog appears only when takeOnce returns a non-null value; the value itself
                // is not used.
                if (holder.takeOnce() != null) {
                    showCloseDialog();
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((SingleUseHolder) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        viewModel.getSubmitSucceeded().observe(getViewLifecycleOwner(), new FunctionObserver(new SubmitSucceededCallback()));

        final class SubmitErrorCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            SubmitErrorCallback() {
                super(1);
            }

            public final void invoke(SingleUseHolder holder) {
                if (holder == null) {
                    return;
                }
                // The holder's content must be a QuavoNixError, or this cast throws
                // ClassCastException.
                QuavoNixError once = (QuavoNixError) holder.takeOnce();
                if (once != null) {
                    showErrorDialog(once);
                }
            }

            @Override
            public Object invoke(Object value) {
                invoke((SingleUseHolder) value);
                return kotlin.Unit.INSTANCE;
            }
        }
        viewModel.getSubmitError().observe(getViewLifecycleOwner(), new FunctionObserver(new SubmitErrorCallback()));
    }

    // Reason ids start at 1 and follow the order of the radio buttons.
    private static final void onReasonChecked(QuavoNixFragment quavoNixFragment, RadioGroup radioGroup, int checkedId) {
        // Clearing the group reports -1, which matches no view, so the reason id stays as it was.
        View checkedView = radioGroup.findViewById(checkedId);
        if (checkedView == null) {
            return;
        }
        // indexOfChild counts every child of the group, so the third child gives reason id 2 + 1 =
        // 3. A non-button child placed before the buttons would shift all ids.
        quavoNixFragment.getViewModel().setReasonId(radioGroup.indexOfChild(checkedView) + 1L);
    }

    private static final void onHelpButtonClick(QuavoNixFragment quavoNixFragment, View view) {
        quavoNixFragment.onHelpClicked();
    }

    private static final void onSubmitButtonClick(QuavoNixFragment quavoNixFragment, View view) {
        quavoNixFragment.getViewModel().submitReport();
    }

    private final QuavoNixBinding requireBinding() {
        QuavoNixBinding quavoNixBinding = this.binding;
        // Throws NullPointerException when called outside the onCreateView to onDestroyView
        // window.
        kotlin.jvm.internal.Intrinsics.checkNotNull(quavoNixBinding);
        return quavoNixBinding;
    }
}
