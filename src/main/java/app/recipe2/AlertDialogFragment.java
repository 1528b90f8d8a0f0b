/*
 * Shows a non-cancelable Material alert with a text body and optional positive and negative
 * buttons, configured only through the argument Bundle that Companion.newInstance builds.
 * onCreateDialog inflates the binding, fills the text and adds buttons as the arguments say. A
 * button click reports to the optional Listener and then dismisses. show stores the Listener
 * before showing, and onDestroyView clears the binding and tells the Listener onDismiss.
 */
package app.recipe2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.binding.recipe.ConstraintTextBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class AlertDialogFragment extends DialogFragment {
    public static final AlertDialogFragment.Companion companion = new AlertDialogFragment.Companion((DefaultConstructorMarker)null);
    /**
     * This is the simple name of the Companion class, so every instance is shown under the tag
     * "Companion".
     */
    private static final String TAG = AlertDialogFragment.companion.getClass().getSimpleName();
    /**
     * Set in onCreateDialog and cleared in onDestroyView; read it only through getBinding.
     */
    private ConstraintTextBinding _binding;
    /**
     * Set only by show. A fragment that the system recreates starts with this null, so its
     * callbacks are skipped.
     */
    private AlertDialogFragment.Listener listener;

    /**
     * Throws if called before onCreateDialog or after onDestroyView.
     */
    private final ConstraintTextBinding getBinding() {
        ConstraintTextBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * The listener is optional, but the dialog dismisses either way, and that later leads to
     * onDismiss.
     */
    private static void onPositiveButtonClicked(AlertDialogFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AlertDialogFragment.Listener listener = this$0.listener;
        if (listener != null) {
            listener.onPositive();
        }

        this$0.dismiss();
    }

    /**
     * Same flow as the positive handler: notify the listener if one is set, then dismiss.
     */
    private static void onNegativeButtonClicked(AlertDialogFragment this$0, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AlertDialogFragment.Listener listener = this$0.listener;
        if (listener != null) {
            listener.onNegative();
        }

        this$0.dismiss();
    }

    private final void bindText() {
        ConstraintTextBinding binding = this.getBinding();
        // requireArguments throws if the fragment was not created with arguments. A missing text
        // gives null here, and the view then shows no text.
        String text = this.requireArguments().getString("key_arg_text");
        binding.textView.setText(text);
    }

    public final void show(FragmentManager fm, AlertDialogFragment.Listener listener) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        // Stored before showing so the button handlers and onDestroyView see it. A null listener
        // is allowed.
        this.listener = listener;
        this.show(fm, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference after the view is gone, so getBinding throws from here on.
        this._binding = null;
        AlertDialogFragment.Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this._binding = ConstraintTextBinding.inflate(LayoutInflater.from(this.requireContext()));
        this.bindText();
        AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(this.requireContext());
        dialogBuilder.setView(this.getBinding().getRoot());
        // Both the builder and the DialogFragment are made non-cancelable. Back presses and
        // outside taps do nothing, and only a button or a dismiss call in code closes the dialog.
        dialogBuilder.setCancelable(false);
        this.setCancelable(false);
        final AlertDialogFragment dialogFragment = this;
        // The positive button appears only when the flag is true (true if absent) and a text was
        // given. If neither button gets a text, the dialog has no buttons.
        if (this.requireArguments().getBoolean("key_arg_is_view_positive_button", true)) {
            String positiveText = this.requireArguments().getString("key_arg_positive_button_text");
            if (positiveText != null) {
                dialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    public final void onClick(DialogInterface dialog, int which) {
                        AlertDialogFragment.onPositiveButtonClicked(dialogFragment, dialog, which);
                    }
                });
            }
        }

        // The negative button depends only on its text being present.
        String negativeText = this.requireArguments().getString("key_arg_negative_button_text");
        if (negativeText != null) {
            dialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    AlertDialogFragment.onNegativeButtonClicked(dialogFragment, dialog, which);
                }
            });
        }

        AlertDialog dialog = dialogBuilder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "dialogBuilder.create()");
        return dialog;
    }

    public static final class Companion {
        /**
         * Null button texts are left out of the Bundle, so getString returns null later and that
         * button is not added. The flag is always stored.
         */
        public final AlertDialogFragment newInstance(String text, String positiveText, String negativeText, boolean isViewPositiveButton) {
            Intrinsics.checkNotNullParameter(text, "text");
            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle args = new Bundle();
            args.putString("key_arg_text", text);
            if (positiveText != null) {
                args.putString("key_arg_positive_button_text", positiveText);
            }

            if (negativeText != null) {
                args.putString("key_arg_negative_button_text", negativeText);
            }

            args.putBoolean("key_arg_is_view_positive_button", isViewPositiveButton);
            fragment.setArguments(args);
            return fragment;
        }

        // Applies the default argument selected by mask.
        public static AlertDialogFragment newInstanceWithDefaults(AlertDialogFragment.Companion companion, String text, String positiveText, String negativeText, boolean isViewPositiveButton, int mask, Object marker) {
            // Bit 8 stands for the fourth parameter and forces isViewPositiveButton to true. The
            // other values pass through unchanged.
            if ((mask & 8) != 0) {
                isViewPositiveButton = true;
            }

            return companion.newInstance(text, positiveText, negativeText, isViewPositiveButton);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Callbacks for the two buttons and for view teardown. A button click is followed by onDismiss
     * once the dismissed fragment's view is destroyed.
     */
    public interface Listener {
        void onPositive();

        void onNegative();

        void onDismiss();
    }
}
