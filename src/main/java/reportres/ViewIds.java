/*
 * Holds view ids copied from R.id under camelCase names, for code that finds views in the simple
 * text row and the reported recipe row.
 */
package reportres;

import tv.every.delishkitchen.R;

/** View ids of the simple text row (a tab's title and count) and the reported recipe row, valued from R. */
public abstract class ViewIds {
    /**
     * Each constant is only R.id's value under another name, so renaming or removing an id in a
     * layout's XML breaks the build here until the reference is changed too.
     */
    public static final int simpleTitleText = R.id.simple_title_text;
    public static final int footerText = R.id.footer_text;
    public static final int contentLayout = R.id.content_layout;
    public static final int titleText = R.id.title_text;
    public static final int subtitleText = R.id.subtitle_text;
    public static final int rateView = R.id.rate_view;
    public static final int iconImage = R.id.icon_image;
    public static final int infoGroup = R.id.info_group;
    public static final int descriptionText = R.id.description_text;
    public static final int valueText = R.id.value_text;
    public static final int logoImage = R.id.logo_image;
    public static final int leftFrame = R.id.left_frame;
    public static final int rightFrame = R.id.right_frame;
    public static final int arrowImage = R.id.arrow_image;
    public static final int bottomFrame = R.id.bottom_frame;
    public static final int captionText = R.id.caption_text;
    public static final int badgeImage = R.id.badge_image;
    public static final int avatarImage = R.id.avatar_image;
    public static final int cardView = R.id.card_view;
}
