/*
 * Inflates or binds a ConstraintLayout screen with a toolbar and a pager, and exposes ten
 * children. They are a frame, a linear layout, a material button, a progress bar, three text
 * views, a coordinator layout, the toolbar and the pager view. The inflate overloads pass the
 * freshly inflated root to bind, which resolves each child by ID in field-declaration order and
 * builds the instance only when all ten were found. Unlike the toolbar form, it uses the frame,
 * button and title IDs rather than frameContainer and primaryButton.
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
import tv.every.delishkitchen.core.widget.NoSwipeViewPager;

public final class ToolbarPagerBinding implements ViewBinding {

	@NonNull
	public final FrameLayout frame;
	@NonNull
	public final LinearLayout linear;
	@NonNull
	public final MaterialButton button;
	@NonNull
	public final ProgressBar progress;
	@NonNull
	public final AppCompatTextView title;
	@NonNull
	public final CoordinatorLayout coordinator;
	@NonNull
	public final AppCompatTextView subtitle;
	@NonNull
	public final AppCompatTextView caption;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final NoSwipeViewPager pager;
	@NonNull
	private final ConstraintLayout rootView;

	private ToolbarPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame, @NonNull LinearLayout linear, @NonNull MaterialButton button, @NonNull ProgressBar progress, @NonNull AppCompatTextView title, @NonNull CoordinatorLayout coordinator, @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView caption, @NonNull Toolbar toolbar, @NonNull NoSwipeViewPager pager) {
		this.rootView = rootView;
		this.frame = frame;
		this.linear = linear;
		this.button = button;
		this.progress = progress;
		this.title = title;
		this.coordinator = coordinator;
		this.subtitle = subtitle;
		this.caption = caption;
		this.toolbar = toolbar;
		this.pager = pager;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attaching, so the root carries no parent-derived layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ToolbarPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot false makes the inflater return the new root, which bind
		// needs. Attaching follows through addView only when requested.
		View root = inflater.inflate(Layout.toolbarPager, parent, false);
		// attachToParent true with a null parent throws NullPointerException at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ToolbarPagerBinding bind(@NonNull View rootView) {
		// Every required child view must be present; otherwise the missing ID is reported.
		int id;
		// Ten lookups share one id variable, and a break leaves it on the failed child. If both
		// the toolbar and the pager are missing, the message names the toolbar, which is checked
		// first.
		missingId:
		{
			id = Id.frame;
			FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
			if (frame == null) {
				break missingId;
			}

			id = Id.linear;
			LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
			if (linear == null) {
				break missingId;
			}

			id = Id.button;
			MaterialButton button = ViewBindings.findChildViewById(rootView, id);
			if (button == null) {
				break missingId;
			}

			id = Id.progress;
			ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
			if (progress == null) {
				break missingId;
			}

			id = Id.title;
			AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = Id.coordinator;
			CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
			if (coordinator == null) {
				break missingId;
			}

			id = Id.subtitle;
			AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = Id.caption;
			AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
			if (caption == null) {
				break missingId;
			}

			id = Id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = Id.pager;
			// The pager is fetched as its concrete view type, so a view of another class under
			// this ID fails the cast at this assignment.
			NoSwipeViewPager pager = ViewBindings.findChildViewById(rootView, id);
			if (pager == null) {
				break missingId;
			}

			// The root cast requires a ConstraintLayout at the top of the layout.
			return new ToolbarPagerBinding((ConstraintLayout) rootView, frame, linear, button, progress, title, coordinator, subtitle, caption, toolbar, pager);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
