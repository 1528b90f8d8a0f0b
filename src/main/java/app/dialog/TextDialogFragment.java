/*
 * Shows a non-cancelable Material alert dialog whose message and optional button labels come from
 * the arguments Bundle built by Companion.newInstance. onCreateDialog inflates the binding, fills
 * the message and adds each button only when its label exists. Either button notifies the Listener
 * given to show and then dismisses the dialog. The binding is held from onCreateDialog until
 * onDestroyView sets it to null.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.binding3.IngredientCountBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TextDialogFragment extends DialogFragment {

	@NonNull
	public static final Companion Companion = new Companion();

	@NonNull
	private static final String TAG = Companion.getClass().getSimpleName();

	@Nullable
	private IngredientCountBinding binding;

	@Nullable
	private Listener listener;

	private IngredientCountBinding getBinding() {
		return binding;
	}

	private final void setMessageText() {
		// Requires binding to be set already; onCreateDialog calls this right after inflating. If
		// the key is missing, getString returns null.
		getBinding().countText.setText(requireArguments().getString("key_arg_text"));
	}

	public final void show(@NonNull FragmentManager fm, @Nullable Listener listener) {
		this.listener = listener;
		show(fm, TAG);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle bundle) {
		binding = IngredientCountBinding.inflate(LayoutInflater.from(requireContext()));
		setMessageText();
		AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireContext());
		builder.setView(getBinding().getRoot());
		builder.setCancelable(false);
		// DialogFragment applies its own cancelable flag to the dialog it shows, so it is set here
		// as well as on the builder.
		setCancelable(false);
		String positiveButtonText = requireArguments().getString("key_arg_positive_button_text");
		// A null label means newInstance was given no positive text, and the dialog then has no
		// positive button.
		if (positiveButtonText != null) {
			builder.setPositiveButton(positiveButtonText,
					((dialogInterface, which) -> TextDialogFragment.onPositiveButtonClick(TextDialogFragment.this, dialogInterface, which)));
		}
		String negativeButtonText = requireArguments().getString("key_arg_negative_button_text");
		if (negativeButtonText != null) {
			builder.setNegativeButton(negativeButtonText,
					((dialogInterface, which) -> onNegativeButtonClick(TextDialogFragment.this, dialogInterface, which)));
		}
		AlertDialog dialog = builder.create();
		return dialog;
	}

	private static final void onPositiveButtonClick(@NonNull TextDialogFragment fragment, @Nullable DialogInterface dialogInterface, int which) {
		Listener listener = fragment.listener;
		if (listener != null) {
			listener.onPositiveClicked();
		}
		// This dismisses whether or not a listener was set.
		fragment.dismiss();
	}

	private static final void onNegativeButtonClick(@NonNull TextDialogFragment fragment, @Nullable DialogInterface dialogInterface, int which) {
		Listener listener = fragment.listener;
		if (listener != null) {
			listener.onNegativeClicked();
		}
		fragment.dismiss();
	}

	public interface Listener {

		void onNegativeClicked();

		void onPositiveClicked();
	}

	public static final class Companion {

		private Companion() {
		}

		@NonNull
		public static TextDialogFragment newInstance(@NonNull String text, @Nullable String positiveButtonText, @Nullable String negativeButtonText) {
			// The texts go in the arguments Bundle so they are still there when the fragment is
			// recreated. Null labels are left out, so getString later returns null for them.
			TextDialogFragment dialogFragment = new TextDialogFragment();
			Bundle args = new Bundle();
			args.putString("key_arg_text", text);
			if (positiveButtonText != null) {
				args.putString("key_arg_positive_button_text", positiveButtonText);
			}
			if (negativeButtonText != null) {
				args.putString("key_arg_negative_button_text", negativeButtonText);
			}
			dialogFragment.setArguments(args);
			return dialogFragment;
		}
	}
}
