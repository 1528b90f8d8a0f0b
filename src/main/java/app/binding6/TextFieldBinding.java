/*
 * Inflates or binds a ConstraintLayout text field made of a heading text, a text-input layout with
 * its edit field, and a message text. Both inflate overloads end in bind. Its ordered lookups
 * either yield all four views for the private constructor or throw with the first missing ID's
 * name.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.Id;
import resources.Layout;

public final class TextFieldBinding implements ViewBinding {

	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final TextInputEditText input;
	@NonNull
	public final AppCompatTextView hint;
	@NonNull
	private final ConstraintLayout rootView;

	private TextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView title, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText input, @NonNull AppCompatTextView hint) {
		this.rootView = rootView;
		this.title = title;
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
	public static TextFieldBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached, with no parent for layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attaching is never left to the inflater, which keeps the return value the inflated root
		// that bind expects. With attachToParent true, parent must be non-null.
		View root = inflater.inflate(Layout.textField, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextFieldBinding bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		// id is overwritten before each lookup, so after a break it names the child that was not
		// found.
		missingId:
		{
			id = Id.heading;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = Id.inputLayout;
			TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
			if (inputLayout == null) {
				break missingId;
			}

			id = Id.input;
			TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
			if (input == null) {
				break missingId;
			}

			// The hint uses the message ID, which other bindings in this package also use.
			id = Id.message;
			AppCompatTextView hint = ViewBindings.findChildViewById(rootView, id);
			if (hint == null) {
				break missingId;
			}

			// The cast fails with ClassCastException if the root is not a ConstraintLayout.
			return new TextFieldBinding((ConstraintLayout) rootView, title, inputLayout, input, hint);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
