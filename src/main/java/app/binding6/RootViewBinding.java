/*
 * Binds a layout with no ID-referenced children, keeping only its root view of any View type.
 */
package app.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {

	@NonNull
	private final View rootView;

	private RootViewBinding(@NonNull View rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static RootViewBinding bind(@NonNull View rootView) {
		// The explicit null check turns a null root into an immediate NullPointerException naming
		// the argument.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}
		return new RootViewBinding(rootView);
	}
}
