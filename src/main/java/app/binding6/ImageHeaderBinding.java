/*
 * Wraps an already inflated LinearLayout whose single required child is an image view, found by
 * bind under the image ID.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;

public final class ImageHeaderBinding implements ViewBinding {

	@NonNull
	public final AppCompatImageView image;
	@NonNull
	private final LinearLayout rootView;

	private ImageHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image) {
		this.rootView = rootView;
		this.image = image;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ImageHeaderBinding bind(@NonNull View rootView) {
		// The required child view must be present; otherwise the missing ID is reported.
		int id;
		// With only one lookup, the error path can only report the image ID.
		missingId:
		{
			id = Id.image;
			AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
			if (image == null) {
				break missingId;
			}

			// The root cast throws ClassCastException when the bound view is not a LinearLayout.
			return new ImageHeaderBinding((LinearLayout) rootView, image);
		}
		// The resource name, not the raw integer, goes into the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
