/*
 * Binds a LinearLayout root holding one image under Id.iconImage, the same id the
 * ConstraintLayout-rooted image bindings use. Only the root type differs, so a root of another
 * class fails the cast with ClassCastException.
 */
package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.Id;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearImageBinding2 implements ViewBinding {

    private final LinearLayout root;

    public final AppCompatImageView image;

    private LinearImageBinding2(LinearLayout root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LinearImageBinding2 bind(View view) {
        // A missing image throws at once, and the message names Id.iconImage's resource.
        int id = Id.iconImage;

        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (image == null) {
            String idName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        return new LinearImageBinding2((LinearLayout) view, image);
    }
}
