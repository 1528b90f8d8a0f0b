/*
 * Holds typed references to seven child views of a card layout whose root is a MaterialCardView: a
 * rating view with its average text, a background view, three images and a recipe name. Only bind
 * is offered, so the caller inflates the layout and passes its root. bind returns the holder once
 * all seven views are found and throws otherwise.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.widget.QuavoNixRateView;

public final class QuavoNixItemBinding implements ViewBinding {

    private final MaterialCardView rootView;

    public final AppCompatTextView averageText;

    public final QuavoNixRateView rateView;

    /**
     * Typed as a plain View, so the lookup accepts a view of any class for info_layout_bg.
     */
    public final View infoLayoutBg;

    public final ImageView itemImage;

    public final ImageView premiumRibbon;

    public final ImageView publisherIcon;

    public final TextView recipeNameText;

    /**
     * Private, so bind is the only way in, and it passes the views in exactly this parameter
     * order.
     */
    private QuavoNixItemBinding(@NonNull MaterialCardView rootView,
                                     @NonNull AppCompatTextView averageText, @NonNull QuavoNixRateView rateView,
                                     @NonNull View infoLayoutBg, @NonNull ImageView itemImage,
                                     @NonNull ImageView premiumRibbon, @NonNull ImageView publisherIcon,
                                     @NonNull TextView recipeNameText) {
        this.rootView = rootView;
        this.averageText = averageText;
        this.rateView = rateView;
        this.infoLayoutBg = infoLayoutBg;
        this.itemImage = itemImage;
        this.premiumRibbon = premiumRibbon;
        this.publisherIcon = publisherIcon;
        this.recipeNameText = recipeNameText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavoNixItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The field names drop the cooking_report prefix and the view suffix of these IDs,
            // while error messages use the resource names.
            id = R.id.cooking_report_average_text_view;
            AppCompatTextView averageText = ViewBindings.findChildViewById(rootView, id);
            if (averageText == null) {
                break missingId;
            }

            id = R.id.cooking_report_rate_view;
            QuavoNixRateView rateView = ViewBindings.findChildViewById(rootView, id);
            if (rateView == null) {
                break missingId;
            }

            id = R.id.info_layout_bg;
            View infoLayoutBg = ViewBindings.findChildViewById(rootView, id);
            if (infoLayoutBg == null) {
                break missingId;
            }

            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.premium_ribbon;
            ImageView premiumRibbon = ViewBindings.findChildViewById(rootView, id);
            if (premiumRibbon == null) {
                break missingId;
            }

            id = R.id.publisher_icon;
            ImageView publisherIcon = ViewBindings.findChildViewById(rootView, id);
            if (publisherIcon == null) {
                break missingId;
            }

            id = R.id.recipe_name_text;
            TextView recipeNameText = ViewBindings.findChildViewById(rootView, id);
            if (recipeNameText == null) {
                break missingId;
            }

            // Casting the root to MaterialCardView throws ClassCastException if the layout root
            // has another type.
            return new QuavoNixItemBinding((MaterialCardView) rootView, averageText, rateView,
                    infoLayoutBg, itemImage, premiumRibbon, publisherIcon, recipeNameText);
        }
        // Converts the ID into package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
