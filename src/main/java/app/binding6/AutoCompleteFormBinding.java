/*
 * Binds an already inflated ConstraintLayout form to typed references for two text-input layouts,
 * an edit field, a text label and an auto-complete dropdown. The static bind method resolves each
 * child by resource ID and only then calls the private constructor, so an instance exists only
 * when every child was found. getRoot returns the same root that was passed to bind.
 */
package app.binding6;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Id;

public final class AutoCompleteFormBinding implements ViewBinding {

	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final TextInputEditText input;
	@NonNull
	public final TextInputLayout secondInputLayout;
	@NonNull
	public final AppCompatTextView label;
	@NonNull
	public final AutoCompleteTextView dropdown;
	@NonNull
	private final ConstraintLayout rootView;

	private AutoCompleteFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText input, @NonNull TextInputLayout secondInputLayout, @NonNull AppCompatTextView label, @NonNull AutoCompleteTextView dropdown) {
		this.rootView = rootView;
		this.inputLayout = inputLayout;
		this.input = input;
		this.secondInputLayout = secondInputLayout;
		this.label = label;
		this.dropdown = dropdown;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static AutoCompleteFormBinding bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		// The labeled block lets any failed lookup jump straight to the error path. id still holds
		// the ID that failed, because each step overwrites it just before searching.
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

			id = Id.dropdownLayout;
			TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
			if (secondInputLayout == null) {
				break missingId;
			}

			id = Id.message;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = Id.dropdown;
			AutoCompleteTextView dropdown = ViewBindings.findChildViewById(rootView, id);
			if (dropdown == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a ConstraintLayout, even after
			// every child was found.
			return new AutoCompleteFormBinding((ConstraintLayout) rootView, inputLayout, input, secondInputLayout, label, dropdown);
		}
		// getResourceName turns the numeric ID into its resource name. The message therefore names
		// the first missing child in lookup order, not every missing one.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
