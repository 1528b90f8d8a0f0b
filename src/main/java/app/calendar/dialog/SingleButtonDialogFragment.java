package app.calendar.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.binding6.ConstraintTextBinding;

import app.resources.TextIds;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A one-button dialog with no arguments. Its button reports onConfirm and then calls dismiss.
 * Unlike the other dialogs here, it has no dismiss callback.
 */
public final class SingleButtonDialogFragment extends DialogFragment {

    public static final class Companion {
        /**
         * [SingleButtonDialogFragment] を生成します。
         */
        public final SingleButtonDialogFragment newInstance() {
            return new SingleButtonDialogFragment();
        }
    }

    public static SingleButtonDialogFragment newInstance() {
        return Companion.newInstance();
    }

    public SingleButtonDialogFragment() {
        super();
    }

    private final ConstraintTextBinding getBinding() {
        ConstraintTextBinding textviewBinding = this.binding;
        Objects.requireNonNull(textviewBinding);
        return textviewBinding;
    }

    private static final void onConfirmClick$lambda$0(SingleButtonDialogFragment this$0,
                                                      final DialogInterface dialog,
                                                      final int which) {
        ConfirmListener confirmlistenervalue = this$0.listener;
        if (confirmlistenervalue != null) {
            confirmlistenervalue.onConfirm();
        }
        // dismiss runs even without a listener.
        this$0.dismiss();
    }

    /**
     * ダイアログを表示します。
     *
     * @param fm       [FragmentManager]
     * @param listener [ConfirmListener]
     */
    public final void show(final FragmentManager fm,
                           final ConfirmListener listener) {
        // The listener lives only in this field. A re-created instance has none, so the button
        // then only calls dismiss.
        this.listener = listener;
        super.show(fm, TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        ConstraintTextBinding textviewBinding = ConstraintTextBinding
                .inflate(LayoutInflater.from(requireContext()));
        // Assigned before getBinding is used below; onDestroyView clears it again.
        binding = textviewBinding;
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(
                requireContext());
        builder.setView(getBinding()
                .getRoot());
        builder.setCancelable(false);
        setCancelable(false);
        // This is the only button, labelled with TextIds.confirm. Its label string comes from
        // getResources() rather than requireContext().
        builder.setPositiveButton(getResources().getString(
                        TextIds.confirm),
                (dialog, which) -> SingleButtonDialogFragment
                        .onConfirmClick$lambda$0(SingleButtonDialogFragment.this, dialog,
                                which));
        final AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    public static final Companion Companion = new Companion();

    private static final String TAG = SingleButtonDialogFragment.Companion.getClass().getSimpleName();

    private ConstraintTextBinding binding;

    private ConfirmListener listener;
}
