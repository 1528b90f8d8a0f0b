package zenvodex;

import tv.every.delishkitchen.R;

/**
 * The container view that holds the food creator fragment.
 */
public abstract class ZenvoDexDestinations {
    public static final int FOOD_CREATOR = R.id.containerLayout;
}
