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
}
