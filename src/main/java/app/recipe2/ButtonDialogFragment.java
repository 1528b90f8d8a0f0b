/*
 * Shows a dialog with one of two images and cancel and confirm buttons, and reports the outcome to
 * a host fragment through fragment results. observeResults registers two listeners on the host's
 * parent FragmentManager and then shows the dialog on that same manager, so results set by the
 * dialog reach them. A confirm tap stores CONFIRM in result and posts "key_on_click_button" before
 * dismissing. Every dismissal then posts "key_on_dismiss", whose listener reads result and falls
 * back to DISMISS. The binding exists only between onCreateView and onDestroyView, and the
 * settings store is resolved lazily on first use in onViewCreated.
 */
package app.recipe2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding.recipe.ButtonDialogBinding;
import app.history2.SettingsStore;
import app.param.ButtonResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ButtonDialogFragment extends DialogFragment {

    public static final Factory Factory = new Factory(null);

    /**
     * Set in onCreateView and cleared in onDestroyView; read only through requireBinding.
     */
    private ButtonDialogBinding binding;
    /**
     * Stays null unless confirm was tapped, so a null value at dismissal means the dialog closed
     * some other way, such as cancel, back press or an outside tap.
     */
    private AlertResult result;

    /**
     * Resolves the SettingsStore once, under a lock, the first time getViewModel is called.
     */
    private final Lazy viewModel$delegate;

    public static ButtonDialogFragment newInstance() {
        return new Factory((DefaultConstructorMarker) null).newInstance();
    }

    public static final class Factory {
        private Factory() {
        }

        public final ButtonDialogFragment newInstance() {
            return new ButtonDialogFragment();
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ButtonDialogFragment() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        // No qualifier and no parameters are passed, so the store is looked up by type alone in
        // the component's Koin scope.
        this.viewModel$delegate = LazyKt.lazy(lazyThreadSafetyMode, new ViewModelInitializer(this, null, null));
    }

    private final SettingsStore getViewModel() {
        return (SettingsStore) this.viewModel$delegate.getValue();
    }

    /**
     * Throws when called while no view exists, that is before onCreateView or after onDestroyView.
     */
    private final ButtonDialogBinding requireBinding() {
        ButtonDialogBinding buttonDialogBinding = this.binding;
        Intrinsics.checkNotNull(buttonDialogBinding);
        return buttonDialogBinding;
    }

    /**
     * Dismisses without setting result, so the dismiss listener later receives DISMISS.
     */
    private static final void onCancelClick(ButtonDialogFragment buttonDialog, View view) {
        Intrinsics.checkNotNullParameter(buttonDialog, "this$0");
        buttonDialog.dismiss();
    }

    /**
     * result must be set before dismiss(), because dismissal posts the dismiss result whose
     * listener reads it; the confirm result is posted before the dismiss result.
     */
    private static final void onConfirmClick(ButtonDialogFragment buttonDialog, View view) {
        Intrinsics.checkNotNullParameter(buttonDialog, "this$0");
        buttonDialog.result = AlertResult.CONFIRM;
        FragmentKt.setFragmentResult(buttonDialog, "key_on_click_button", BundleKt.bundleOf());
        buttonDialog.dismiss();
    }

    /**
     * The key and the empty bundle carry nothing, so only the confirm callback is run.
     */
    private static final void onConfirmResult(Function0 listener, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        listener.invoke();
    }

    /**
     * result is read when the dismiss result is delivered, not when the dialog was shown; a null
     * dismissListener makes this a no-op.
     */
    private static final void onDismissResult(ButtonDialogFragment buttonDialog, Function1 dismissListener, String requestKey, Bundle bundle) {
        Intrinsics.checkNotNullParameter(buttonDialog, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        AlertResult alertResult = buttonDialog.result;
        if (alertResult == null) {
            alertResult = AlertResult.DISMISS;
        }
        if (dismissListener != null) {
            dismissListener.invoke(alertResult);
        }
    }

    /**
     * Must be called while fragment has a view, since getViewLifecycleOwner throws otherwise, and
     * the listeners then follow that view's lifecycle. Calling again replaces the earlier
     * listeners for the same keys. listener is required, dismissListener may be null.
     */
    public final void observeResults(Fragment fragment, String tag, Function0 listener, Function1 dismissListener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(listener, "listener");
        fragment.getParentFragmentManager().setFragmentResultListener(
                "key_on_click_button", fragment.getViewLifecycleOwner(),
                (requestKey, bundle) -> onConfirmResult(listener, requestKey, bundle));
        ButtonDialogFragment buttonDialogFragment = this;
        fragment.getParentFragmentManager().setFragmentResultListener(
                "key_on_dismiss", fragment.getViewLifecycleOwner(),
                (requestKey, bundle) -> onDismissResult(buttonDialogFragment, dismissListener, requestKey, bundle));
        // Shown on the same manager the listeners are on, which is the parent manager that
        // setFragmentResult from this dialog posts to.
        super.show(fragment.getParentFragmentManager(), tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated from the fragment's context; the passed inflater and container are not used.
        this.binding = ButtonDialogBinding.inflate(LayoutInflater.from(requireContext()));
        ConstraintLayout root = requireBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy while the fragment instance lives
        // on.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Resources resources = requireContext().getResources();
        // The stored setting picks which of the two images is shown
        int imageRes = Intrinsics.areEqual(getViewModel().getRemoveAdPopupImage(), "a") ? ButtonResourceIds.dialog_image_a : ButtonResourceIds.dialog_image_b;
        // Intrinsics.areEqual treats a null stored value as unequal to "a", so null selects image
        // b.
        requireBinding().image.setImageDrawable(
                ResourcesCompat.getDrawable(resources, imageRes, null));
        // Listeners are attached on each view creation because the binding and its views are new
        // each time.
        requireBinding().cancelButton.setOnClickListener(view1 -> onCancelClick(this, view1));
        requireBinding().confirmButton.setOnClickListener(view1 -> onConfirmClick(this, view1));
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Posted on every dismissal path, whether a button, back press or outside tap closed the
        // dialog.
        FragmentKt.setFragmentResult(this, "key_on_dismiss", BundleKt.bundleOf());
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Color 0 gives a transparent background and feature 1 is Window.FEATURE_NO_TITLE;
            // features have to be requested here, before the dialog's content is set after this
            // method returns.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.requestFeature(1);
        }
        return onCreateDialog;
    }
}
