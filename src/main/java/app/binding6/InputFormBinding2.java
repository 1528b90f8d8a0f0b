/*
 * Binds an already inflated ConstraintLayout holding a text-input layout, its edit field and a
 * hint text view, found by ID in that order. The private constructor is reached only after all
 * three lookups succeed.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Id;

public final class InputFormBinding2 implements ViewBinding {

	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final TextInputEditText input;
	@NonNull
	public final AppCompatTextView hint;
	@NonNull
	private final ConstraintLayout rootView;

	private InputFormBinding2(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText input, @NonNull AppCompatTextView hint) {
		this.rootView = rootView;
		this.inputLayout = inputLayout;
		this.input = input;
		this.hint = hint;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static InputFormBinding2 bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		// On the first null lookup, control leaves the block with id set to that child's ID. The
		// code after the block then raises NullPointerException carrying the resource name.
		missingId:
		{
			id = Id.fieldLayout;
			TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
			if (inputLayout == null) {
				break missingId;
			}

			id = Id.field;
			TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
			if (input == null) {
				break missingId;
			}

			// The hint is found under the message ID, which other bindings in this package also
			// use for a text view.
			id = Id.message;
			AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
			if (hint == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a ConstraintLayout.
			return new InputFormBinding2((ConstraintLayout) rootView, inputLayout, input, hint);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
