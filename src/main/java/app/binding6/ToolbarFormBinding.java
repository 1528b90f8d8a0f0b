/*
 * Inflates or binds a ConstraintLayout screen with a toolbar. It exposes seven children: a linear
 * layout, a frame, a material button, a progress bar, a coordinator layout, a caption text and the
 * toolbar. Inflation always goes through bind, which checks each child in field order and only
 * then constructs the binding, so every public field is non-null. Five of its IDs match those of
 * the coordinator form, but its button is looked up under the primary button ID.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources.Id;
import resources.Layout;

public final class ToolbarFormBinding implements ViewBinding {

	@NonNull
	public final LinearLayout linear;
	@NonNull
	public final FrameLayout frame;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final ProgressBar progress;
	@NonNull
	public final CoordinatorLayout coordinator;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	private final ConstraintLayout rootView;

	private ToolbarFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linear, @NonNull FrameLayout frame, @NonNull MaterialButton button, @NonNull ProgressBar progress, @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
		this.rootView = rootView;
		this.linear = linear;
		this.frame = frame;
		this.button = button;
		this.progress = progress;
		this.coordinator = coordinator;
		this.title = title;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater) {
		// Detached inflation, with no parent and no attaching.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// false is passed even when attaching, so the inflater returns the inflated root for bind.
		// addView then attaches it, which needs a non-null parent.
		View root = inflater.inflate(Layout.toolbarForm, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarFormBinding bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		// The first null lookup breaks out with id set to that child's ID. Later children are not
		// checked, so only one missing view is ever reported.
		missingId:
		{
			id = Id.linear;
			LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
			if (linear == null) {
				break missingId;
			}

			id = Id.frameContainer;
			FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}

			id = Id.primaryButton;
			MaterialButton button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = Id.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			id = Id.coordinator;
			CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
			if (coordinator == null) {
				break missingId;
			}

			id = Id.caption;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			// The toolbar is checked last, so it is reported only when all six earlier children
			// exist.
			id = Id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The root cast throws ClassCastException for a root that is not a ConstraintLayout.
			return new ToolbarFormBinding((ConstraintLayout) rootView, linear, frame, button, progress, coordinator, title, toolbar);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
