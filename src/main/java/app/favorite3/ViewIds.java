/*
 * Every constant copies the R id with the identical name, so a binding can reach each view through
 * this class instead of R. Renaming an id in a layout needs the matching rename here, or this
 * class stops compiling.
 */
package app.favorite3;

import tv.every.delishkitchen.R;

/** View ids of the my-recipe tab's rows, named as their bindings use them, valued from the app's R. */
public abstract class ViewIds {
    public static final int cardBottomImage = R.id.cardBottomImage;
    public static final int cardFrame = R.id.cardFrame;
    public static final int cardLabel = R.id.cardLabel;
    public static final int cardTopImage = R.id.cardTopImage;
    public static final int groupCard = R.id.groupCard;
    public static final int groupIcon = R.id.groupIcon;
    public static final int singleImage = R.id.singleImage;
    public static final int textImageBody = R.id.textImageBody;
    public static final int textImageIcon = R.id.textImageIcon;
    public static final int textImageTitle = R.id.textImageTitle;
    /**
     * Ids such as container and recyclerView are generic names that other layouts of the app may
     * also declare. A lookup with one returns whatever view of that id sits under the root it
     * searches from, and null if there is none.
     */
    public static final int container = R.id.container;
    public static final int statusText = R.id.statusText;
    public static final int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static final int recyclerView = R.id.recyclerView;
    public static final int progressBar = R.id.progressBar;
    public static final int simpleIcon = R.id.simpleIcon;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int twoTextIcon = R.id.twoTextIcon;
    public static final int imageView = R.id.imageView;
    public static final int frameLayout = R.id.frameLayout;
    public static final int itemIcon = R.id.itemIcon;
    public static final int itemLabel = R.id.itemLabel;
    public static final int iconImage = R.id.iconImage;
    public static final int layoutContainer = R.id.layoutContainer;
    public static final int headerText = R.id.headerText;
    public static final int valueText = R.id.valueText;
    public static final int twoTextFirst = R.id.twoTextFirst;
    public static final int twoTextSecond = R.id.twoTextSecond;
}
