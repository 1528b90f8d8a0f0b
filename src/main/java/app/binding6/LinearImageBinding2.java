package app.binding6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources.Id;
import z2.a_2;
import z2.b_2;

/**
 * Wraps an already inflated view whose root is a LinearLayout. There is no inflate method here, so
 * callers must inflate the layout themselves.
 */
public final class LinearImageBinding2 implements a_2 {

    private final LinearLayout root;

    public final AppCompatImageView image;

    private LinearImageBinding2(LinearLayout root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public LinearLayout c() {
        return root;
    }

    /**
     * Throws NullPointerException naming the ID when the image is absent. A root that is not a
     * LinearLayout fails the cast with ClassCastException instead.
     */
    public static LinearImageBinding2 bind(View view) {
        int id = Id.iconImage;

        AppCompatImageView image = (AppCompatImageView) b_2.a(view, id);
        if (image == null) {
            String idName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        return new LinearImageBinding2((LinearLayout) view, image);
    }
}
