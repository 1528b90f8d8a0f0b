/*
 * Binds a CardView root that holds seven required child views, each kept in a public field. bind
 * searches for the children one at a time in a fixed order: frame, imageView, cardIcon, chip,
 * cardLabel, photo and caption. The first view it cannot find stops the search and is named in the
 * exception. The class has no inflate method, so callers must supply a view that is already
 * inflated.
 */
package app.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.ViewIds;

public final class CardChipBinding implements ViewBinding {
    private final CardView root;
    public final FrameLayout frame;
    public final AppCompatImageView imageView;
    public final ImageView icon;
    public final Chip chip;
    public final TextView label;
    public final ShapeableImageView photo;
    public final TextView subtitle;

    private CardChipBinding(CardView root, FrameLayout frame, AppCompatImageView imageView, ImageView icon, Chip chip, TextView label, ShapeableImageView photo, TextView subtitle) {
        this.root = root;
        this.frame = frame;
        this.imageView = imageView;
        this.icon = icon;
        this.chip = chip;
        this.label = label;
        this.photo = photo;
        this.subtitle = subtitle;
    }

    /**
     * Three fields are looked up under ids with other names: icon uses cardIcon, label uses
     * cardLabel and subtitle uses caption. Each lookup runs only after every earlier one has
     * succeeded. If chip is missing, for example, id still holds ViewIds.chip when the loop of
     * checks ends, so the message names chip and photo is never searched.
     */
    public static CardChipBinding bind(View view) {
        int id = ViewIds.frame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frame != null) {
            id = ViewIds.imageView;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = ViewIds.cardIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = ViewIds.chip;
                    Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
                    if (chip != null) {
                        id = ViewIds.cardLabel;
                        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                        if (label != null) {
                            id = ViewIds.photo;
                            ShapeableImageView photo = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
                            if (photo != null) {
                                id = ViewIds.caption;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitle != null) {
                                    // The root is cast to CardView only at this point. A wrong
                                    // root type therefore surfaces as ClassCastException, and only
                                    // after all seven children have been found.
                                    return new CardChipBinding((CardView) view, frame, imageView, icon, chip, label, photo, subtitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }

    @Override public CardView getRoot() {
        return root;
    }
}
