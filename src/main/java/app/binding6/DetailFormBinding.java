/*
 * Inflates or binds a ConstraintLayout detail form. It exposes two heading texts, a nested content
 * ConstraintLayout, a text label, a text-input layout with its edit field, and a footer text.
 * Inflation always ends in bind, which resolves each child by resource ID and throws naming the
 * first absent one, so a constructed binding never holds null views.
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

public final class DetailFormBinding implements ViewBinding {

	@NonNull
	public final AppCompatTextView titleOne;
	@NonNull
	public final AppCompatTextView titleTwo;
	@NonNull
	public final ConstraintLayout content;
	@NonNull
	public final AppCompatTextView label;
	@NonNull
	public final TextInputLayout inputLayout;
	@NonNull
	public final TextInputEditText input;
	@NonNull
	public final AppCompatTextView footer;
	@NonNull
	private final ConstraintLayout rootView;

	private DetailFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleOne, @NonNull AppCompatTextView titleTwo, @NonNull ConstraintLayout content, @NonNull AppCompatTextView label, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText input, @NonNull AppCompatTextView footer) {
		this.rootView = rootView;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
		this.content = content;
		this.label = label;
		this.inputLayout = inputLayout;
		this.input = input;
		this.footer = footer;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DetailFormBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DetailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is passed as false even when attaching, so the inflater returns the
		// inflated root instead of the parent and bind searches the right tree.
		View root = inflater.inflate(Layout.detailForm, parent, false);
		// A null parent with attachToParent true fails here with NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DetailFormBinding bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		// Each step assigns id before searching, so on break the variable carries exactly the ID
		// whose lookup came back null.
		missingId:
		{
			id = Id.heading;
			AppCompatTextView titleOne = ViewBindings.findChildViewById(rootView, id);
			if (titleOne == null) {
				break missingId;
			}

			id = Id.subheading;
			AppCompatTextView titleTwo = ViewBindings.findChildViewById(rootView, id);
			if (titleTwo == null) {
				break missingId;
			}

			id = Id.content;
			ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
			if (content == null) {
				break missingId;
			}

			// The label is looked up under the message ID, which other bindings in this package
			// also use for their text views.
			id = Id.message;
			AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
			if (label == null) {
				break missingId;
			}

			id = Id.detailInputLayout;
			TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
			if (inputLayout == null) {
				break missingId;
			}

			id = Id.detailInput;
			TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
			if (input == null) {
				break missingId;
			}

			id = Id.detailFooter;
			AppCompatTextView footer = ViewBindings.findChildViewById(rootView, id);
			if (footer == null) {
				break missingId;
			}

			// Reached only when all seven lookups succeeded. The root cast assumes the layout's
			// top view is a ConstraintLayout.
			return new DetailFormBinding((ConstraintLayout) rootView, titleOne, titleTwo, content, label, inputLayout, input, footer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
