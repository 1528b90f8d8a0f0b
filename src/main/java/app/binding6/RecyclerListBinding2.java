/*
 * Inflates or binds a ConstraintLayout list screen holding a RecyclerView and a text view,
 * exposing both as fields. The inflate overloads delegate to bind, which looks up the recycler
 * first and then the message text. If a child is missing, bind throws with that ID's resource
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import resources.Layout;

public final class RecyclerListBinding2 implements ViewBinding {

	@NonNull
	public final RecyclerView recycler;
	@NonNull
	public final AppCompatTextView emptyText;
	@NonNull
	private final ConstraintLayout rootView;

	private RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler, @NonNull AppCompatTextView emptyText) {
		this.rootView = rootView;
		this.recycler = recycler;
		this.emptyText = emptyText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
		// Same as passing a null parent with no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The inflater never attaches by itself, so the inflated root, not the parent, reaches
		// bind. addView attaches it afterwards when requested, which needs a non-null parent.
		View root = inflater.inflate(Layout.recyclerList, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecyclerListBinding2 bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		missingId:
		{
			id = Id.recycler;
			RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
			if (recycler == null) {
				break missingId;
			}

			id = Id.message;
			AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
			if (emptyText == null) {
				break missingId;
			}

			// Reached only when both children exist. The cast assumes a ConstraintLayout root.
			return new RecyclerListBinding2((ConstraintLayout) rootView, recycler, emptyText);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
