/*
 * Shows a precaution popup with no dialog buttons; its content comes from an inflated
 * IconRowBinding. onStart stops touches outside from closing it and makes its window background
 * transparent. ReceiptCameraFragment creates instances through FACTORY.newInstance, both when the
 * right panel is tapped and on the first camera grant.
 */
package app.file;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.binding7.IconRowBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Popup built from IconRowBinding. Tapping its body calls dismiss.
 */
public final class PrecautionDialogFragment extends DialogFragment {
    private IconRowBinding binding;
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public final PrecautionDialogFragment newInstance() {

            // The instance has no arguments, so there is nothing to restore when it is recreated.
            return new PrecautionDialogFragment();
        }

        private Factory() {
        }

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private final IconRowBinding getBinding() {
        IconRowBinding iconRowBinding = this.binding;
        // Throws when binding is null, so calling this before onCreateDialog or after
        // onDestroyView fails fast.
        Intrinsics.checkNotNull(iconRowBinding);
        return iconRowBinding;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding is created here and cleared in onDestroyView, so getBinding is valid only between those
        // two calls.
        this.binding = IconRowBinding.inflate(requireActivity().getLayoutInflater());
        // The AlertDialog only hosts the inflated root view.
        AlertDialog alertDialogCreate = new AlertDialog.Builder(requireActivity()).setView(getBinding().getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(alertDialogCreate, "Builder(requireActivity(…ot)\n            .create()");
        final PrecautionDialogFragment precautionDialogFragment = this;
        getBinding().body.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrecautionDialogFragment.onCreateDialog$lambda$0(precautionDialogFragment, view);
            }
        });

        return alertDialogCreate;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Because outside touches no longer close it, tapping the body is the in-layout way to
            // close the popup.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    private static final void onCreateDialog$lambda$0(PrecautionDialogFragment precautionDialogFragment, View view) {
        precautionDialogFragment.dismiss();
    }
}
