/*
 * Wraps an already inflated point-exchange list item, looking up ten child views once so callers
 * reach them as final fields instead of repeated findViewById calls. The static bind method is the
 * only way to build an instance. It resolves each child by resource ID in a fixed order, then
 * either hands all ten to the private constructor or throws. getRoot returns the ConstraintLayout
 * that bind was given, and that layout holds every field view beneath it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.every.delishkitchen.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointExchangeItemBinding implements ViewBinding {
    /**
     * Kept private so callers reach the root only through getRoot; it is the same View object
     * passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final TextView exchangeButton;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView pointText;

    @NonNull
    public final TextView pointUnitText;

    /**
     * Typed as plain View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View priceFrame;

    @NonNull
    public final TextView priceHeader;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceUnitText;

    private PointExchangeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowIcon, @NonNull TextView exchangeButton,
            @NonNull ImageView itemImage, @NonNull TextView nameText,
            @NonNull TextView pointText, @NonNull TextView pointUnitText,
            @NonNull View priceFrame, @NonNull TextView priceHeader, @NonNull TextView priceText,
            @NonNull TextView priceUnitText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.exchangeButton = exchangeButton;
        this.itemImage = itemImage;
        this.nameText = nameText;
        this.pointText = pointText;
        this.pointUnitText = pointUnitText;
        this.priceFrame = priceFrame;
        this.priceHeader = priceHeader;
        this.priceText = priceText;
        this.priceUnitText = priceUnitText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each of the ten IDs must resolve to a view beneath rootView, and the first one that does not
     * stops the search. rootView must itself be a ConstraintLayout, or the cast at the end throws
     * ClassCastException after all lookups succeed.
     */
    @NonNull
    public static PointExchangeItemBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // Any null lookup breaks out of this block to the throw below, skipping the constructor;
        // reaching the return means all ten views were found.
        missingId:
        {
            id = R.id.arrow_icon;
            // The lookup's type comes from the variable it is assigned to, so a view with this ID
            // of another class fails with ClassCastException rather than taking the missing-view
            // path.
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.exchange_button;
            TextView exchangeButton = ViewBindings.findChildViewById(rootView, id);
            if (exchangeButton == null) {
                break missingId;
            }

            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.point_text;
            TextView pointText = ViewBindings.findChildViewById(rootView, id);
            if (pointText == null) {
                break missingId;
            }

            id = R.id.point_unit_text;
            TextView pointUnitText = ViewBindings.findChildViewById(rootView, id);
            if (pointUnitText == null) {
                break missingId;
            }

            id = R.id.price_frame;
            View priceFrame = ViewBindings.findChildViewById(rootView, id);
            if (priceFrame == null) {
                break missingId;
            }

            id = R.id.price_header;
            TextView priceHeader = ViewBindings.findChildViewById(rootView, id);
            if (priceHeader == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.price_unit_text;
            TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
            if (priceUnitText == null) {
                break missingId;
            }

            return new PointExchangeItemBinding((ConstraintLayout) rootView, arrowIcon,
                    exchangeButton, itemImage, nameText, pointText, pointUnitText, priceFrame,
                    priceHeader, priceText, priceUnitText);
        }
        // getResourceName gives the full "package:type/entry" form, for example ending in
        // "id/name_text" when name_text was the first view missing. This makes the exception
        // message readable; for an ID the resources do not know, it throws NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
