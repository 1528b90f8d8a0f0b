/*
 * Holds colour resource ids for the recipe card's labels (text, PR and annotation) and for its
 * favorite button's on and off states.
 */
package app.recipe;

import tv.every.delishkitchen.R;

/** Colours of the recipe cards' labels and favorite button, valued from R. */
public abstract class ColorIds {
    public static final int labelText = R.color.recipe_card_label_text;
    public static final int prLabelBackground = R.color.recipe_card_pr_background;
    public static final int annotationText = R.color.recipe_card_annotation_text;
    public static final int annotationBackground = R.color.recipe_card_annotation_background;
    /**
     * The two favorite colours come from R's shared favoriteOn and favoriteOff colours rather than
     * card-specific ones.
     */
    public static final int favoriteOnBackground = R.color.favoriteOn;
    public static final int favoriteOffIcon = R.color.favoriteOff;
    public static final int favoriteOffBackground = R.color.recipe_card_favorite_off_background;
}
