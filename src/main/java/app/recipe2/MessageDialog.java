/*
 * Shows a full-screen, non-cancelable dialog that displays one message string. Factory.newInstance
 * puts the message into the arguments and onCreateView reads it into the message text view.
 * Outside taps and cancel are both turned off, so the dialog closes only from code. Factory.tag
 * returns the static tag for showing it.
 */
package app.recipe2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.param.ResourceIds;
import app.param.ResourceIds2;

public final class MessageDialog extends DialogFragment {

    private static final String TAG;

    public static final Factory Factory = new Factory(null);

    static {
        // getClass() is called on the Factory instance, so this is the simple name of the nested
        // Factory class, "Factory".
        TAG = Factory.getClass().getSimpleName();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        super.show(manager, tag);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent, so the root's layout_* attributes are not applied; the text
        // comes from the arguments set by Factory.newInstance.
        View inflate = layoutInflater.inflate(ResourceIds2.dialog_message, null);
        ((AppCompatTextView) inflate.findViewById(ResourceIds.message_text))
                .setText(requireArguments().getString("arg_key_message"));
        Intrinsics.checkNotNull(inflate);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        // A plain Dialog on the host activity replaces the one DialogFragment would build.
        Dialog dialog = new Dialog(requireActivity());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // With outside touch and cancel (back) both disabled, only a dismiss call from code closes
        // the dialog.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Same value as getDialogTag.
         */
        public final String tag() {
            return MessageDialog.getDialogTag();
        }

        public final MessageDialog newInstance(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            MessageDialog messageDialog = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("arg_key_message", message);
            messageDialog.setArguments(bundle);
            return messageDialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String getDialogTag() {
        return TAG;
    }
}
