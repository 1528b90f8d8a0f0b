/*
 * Shows a fixed info layout inside an AlertDialog that the user leaves through its close button.
 * onCreateDialog inflates the binding, wires the close button to dismiss and sets the binding root
 * as the dialog's only content. onStart then adjusts the created dialog: taps outside no longer
 * cancel it, the window background becomes transparent and the width comes from a dimension
 * resource. There are no arguments or results; Factory just returns a new instance.
 */
package app.receipt.campaign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding7.WelreZaInfoDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import res.DialogDimens;

public final class WelreZaInfoDialog extends DialogFragment {
    public static final Factory FACTORY = new Factory();
    private WelreZaInfoDialogBinding binding;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Only outside taps are blocked; cancelability itself is left at the default, so the
            // back key still closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own background show instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Width in pixels from the dimension resource; -2 is WRAP_CONTENT, so the height
                // follows the content.
                window.setLayout(getResources().getDimensionPixelSize(DialogDimens.dialogWidth), -2);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WelreZaInfoDialogBinding welreZaInfoDialogBinding = WelreZaInfoDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(welreZaInfoDialogBinding, "inflate(layoutInflater)");
        this.binding = welreZaInfoDialogBinding;
        WelreZaInfoDialogBinding checkedBinding = null;
        if (welreZaInfoDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            welreZaInfoDialogBinding = null;
        }
        welreZaInfoDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelreZaInfoDialog.onCloseClick(WelreZaInfoDialog.this, view);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        WelreZaInfoDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            checkedBinding = currentBinding;
        }
        // No title or buttons are set, so the layout's close button is the only in-dialog way to
        // dismiss.
        AlertDialog alertDialog = builder.setView(checkedBinding.getRoot()).create();
        Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(requireContext()\u2026ot)\n            .create()");
        return alertDialog;
    }

    private static void onCloseClick(WelreZaInfoDialog fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    public static final class Factory {
        private Factory() {
        }

        public final WelreZaInfoDialog newInstance() {
            return new WelreZaInfoDialog();
        }
    }
}
