/*
 * Shows a simple alert as a DialogFragment whose only argument is a serialized Params.
 * Companion.show stores the Params under KEY_PARAMS and shows the dialog, tagged with the class's
 * simple name. onCreateDialog reads the Params back from the arguments, so the dialog can be
 * rebuilt when the fragment is recreated from its saved arguments. Both buttons have null
 * listeners, so a tap on either one only dismisses the dialog.
 */
package tv.every.delishkitchen.features.ai_recipe;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The AI recipe screen's alert: a title, an optional message, a positive button (OK unless named) and an optional negative one. */
public final class AiRecipeAlertDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Bundle key that both show and onCreateDialog use for the Params.
     */
    private static final String KEY_PARAMS = "key_params";

    public static final class Params implements Serializable {
        public final String title;
        public final String message;
        public final String positiveLabel;
        public final String negativeLabel;

        public Params(String title, String message, String positiveLabel, String negativeLabel) {
            this.title = title;
            this.message = message;
            this.positiveLabel = positiveLabel;
            this.negativeLabel = negativeLabel;
        }

        /** Default arguments: each set bit of mask (2, 4, 8) leaves message, positive or negative label out. */
        public Params(String title, String message, String positiveLabel, String negativeLabel, int mask, DefaultConstructorMarker marker) {
            // Bit 1 is not checked, so the title is always kept; for example, mask 6 (2 and 4)
            // yields Params(title, null, null, negativeLabel): no message and an OK button.
            this(title, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : positiveLabel, (mask & 8) != 0 ? null : negativeLabel);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void show(FragmentManager fragmentManager, Params params) {
            AiRecipeAlertDialog dialog = new AiRecipeAlertDialog();
            Bundle args = new Bundle();
            args.putSerializable(KEY_PARAMS, params);
            dialog.setArguments(args);
            dialog.show(fragmentManager, AiRecipeAlertDialog.class.getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the dialog was created without show, and the cast expects the
        // Params that show stored.
        Params params = (Params) requireArguments().getSerializable(KEY_PARAMS);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(params.title).setMessage(params.message)
                .setPositiveButton(params.positiveLabel != null ? params.positiveLabel : getString(android.R.string.ok), null);
        // With no negative label there is no negative button at all.
        if (params.negativeLabel != null) {
            builder.setNegativeButton(params.negativeLabel, null);
        }
        return builder.create();
    }
}
