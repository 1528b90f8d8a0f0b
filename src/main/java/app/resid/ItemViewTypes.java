package app.resid;

import tv.every.delishkitchen.R;

/**
 * View types of the cooking report list's rows: the summary row is followed by a wide band, each
 * report by a narrow one.
 */
public abstract class ItemViewTypes {
    public static final int WIDE_SPACING_ITEM = R.layout.quavo_nix_header;
    public static final int NARROW_SPACING_ITEM = R.layout.quavo_nix_item_binding;
}
