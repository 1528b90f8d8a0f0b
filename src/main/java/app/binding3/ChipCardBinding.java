/*
 * Binds a ConstraintLayout root that holds five required children: frame, imageView, chip, photo
 * and caption. These use the same ids that CardChipBinding looks up, but this layout has no icon
 * or label. bind resolves the children in the listed order and throws on the first one that is
 * absent. The class has no inflate method.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.ViewIds;

public final class ChipCardBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final FrameLayout frame;
    public final AppCompatImageView imageView;
    public final Chip chip;
    public final ShapeableImageView photo;
    public final TextView caption;

    private ChipCardBinding(ConstraintLayout root, FrameLayout frame, AppCompatImageView imageView, Chip chip, ShapeableImageView photo, TextView caption) {
        this.root = root;
        this.frame = frame;
        this.imageView = imageView;
        this.chip = chip;
        this.photo = photo;
        this.caption = caption;
    }

    /**
     * id always holds the id of the lookup that just ran. Failing on imageView, for example,
     * leaves id at ViewIds.imageView, and that is the resource name placed in the
     * NullPointerException.
     */
    public static ChipCardBinding bind(View view) {
        int id = ViewIds.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ViewIds.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.chip;
                Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
                if (chip != null) {
                    id = ViewIds.photo;
                    ShapeableImageView photo = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                    if (photo != null) {
                        id = ViewIds.caption;
                        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (caption != null) {
                            // The cast of the root to ConstraintLayout happens last, so a root of
                            // the wrong type throws ClassCastException only once every child has
                            // been found.
                            return new ChipCardBinding((ConstraintLayout) view, frame, imageView, chip, photo, caption);
                        }
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override public ConstraintLayout getRoot() {
        return root;
    }
}
