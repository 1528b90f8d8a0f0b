package app.favoritegroup;

import tv.every.delishkitchen.R;

/**
 * View ids of the favorite group sheet's list and rows, as their bindings look them up.
 */
public abstract class ViewIds {
    public static final int recyclerView = R.id.favorite_group_sheet_list;
    public static final int contentLayout = R.id.favorite_group_add_content;
    public static final int titleText = R.id.favorite_group_title_text;
    public static final int subtitleText = R.id.favorite_group_subtitle_text;
    public static final int card = R.id.favorite_group_card;
    public static final int image1 = R.id.favorite_group_image1;
    public static final int image2 = R.id.favorite_group_image2;
    public static final int image3 = R.id.favorite_group_image3;
    public static final int image4 = R.id.favorite_group_image4;
}
