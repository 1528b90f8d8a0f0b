package commonres;

import tv.every.delishkitchen.R;

/**
 * The healthcare home rows whose spacing differs, by their layouts (a Groupie row's view type is
 * its layout): the meal list runs edge to edge, the banner takes the other margin, the physical
 * record card leaves a section's space below it and the campaign banner one above it.
 */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int fullWidthLayout = R.layout.list_section;
    public static final int alternateMarginLayout = R.layout.healthcare_image_item;
    public static final int bottomSpacedLayout = R.layout.card_guideline;
    public static final int topSpacedLayout = R.layout.healthcare_button_item;
}
