/*
 * Wraps the recipe card layout, a ConstraintLayout holding a card, an image, name and calorie
 * texts, an info background and a padlock layout. It has no inflate method: callers inflate the
 * layout themselves and pass the root to bind. bind resolves the six views in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import tv.every.delishkitchen.R;

/**
 * Fields are final and set only by the private constructor called from bind, so each one is
 * non-null once an instance exists.
 */
public final class RecipeCardBinding2 implements ViewBinding {
    
    private final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView calorieTextView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final View infoLayoutBg;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final FrameLayout padlockIconLayout;

    @NonNull
    public final AppCompatTextView recipeNameTextView;

    private RecipeCardBinding2(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView calorieTextView, @NonNull MaterialCardView cardView,
            @NonNull View infoLayoutBg, @NonNull ImageView itemImage,
            @NonNull FrameLayout padlockIconLayout, @NonNull AppCompatTextView recipeNameTextView) {
        this.root = root;
        this.calorieTextView = calorieTextView;
        this.cardView = cardView;
        this.infoLayoutBg = infoLayoutBg;
        this.itemImage = itemImage;
        this.padlockIconLayout = padlockIconLayout;
        this.recipeNameTextView = recipeNameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecipeCardBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so the error path after the block always names the
            // view that was not found.
            id = R.id.calorie_text_view;
            AppCompatTextView calorieTextView = ViewBindings.findChildViewById(rootView, id);
            if (calorieTextView == null) {
                break missingId;
            }

            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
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

            id = R.id.padlock_icon_layout;
            FrameLayout padlockIconLayout = ViewBindings.findChildViewById(rootView, id);
            if (padlockIconLayout == null) {
                break missingId;
            }

            id = R.id.recipe_name_text_view;
            AppCompatTextView recipeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (recipeNameTextView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException rather
            // than the missing-view message.
            return new RecipeCardBinding2((ConstraintLayout) rootView, calorieTextView, cardView,
                    infoLayoutBg, itemImage, padlockIconLayout, recipeNameTextView);
        }
        // This point is reached only through a break, so id holds the failed lookup. For example,
        // a layout without padlock_icon_layout reports that name after the first four lookups
        // succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
