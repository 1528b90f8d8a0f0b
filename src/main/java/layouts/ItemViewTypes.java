package layouts;

import tv.every.delishkitchen.R;

/** The layout of the receipt campaign's present image row, valued from the app's R. */
public abstract class ItemViewTypes {
    public static final int welreZaImage = R.layout.welre_za_image;
}
