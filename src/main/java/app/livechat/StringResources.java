/*
 * Gives live-chat code its string resource ids, each field holding one R.string value under the
 * name callers use, in constant-style, camel-case and snake-case names alike. It holds no state
 * and is abstract so that it is not instantiated.
 */
package app.livechat;

import tv.every.delishkitchen.R;

/** String ids named as their callers use them, valued from the app's R. */
public abstract class StringResources {
    public static final int LIVE_LIST_TITLE = R.string.live_list_title;
    public static final int archiveLabel = R.string.live_archive_label;
    public static final int live_start_at_compact = R.string.live_start_at_compact;
    public static final int live_start_at_date_time = R.string.live_start_at_date_time;
    public static final int live_start_at_playable = R.string.live_start_at_playable;
    public static final int readyLabel = R.string.live_ready_label;
    public static final int streamingLabel = R.string.live_streaming_label;
    /**
     * The follow labels come in two separate pairs, these under live detail names and two more
     * further down under brand detail names. Each points at its own string resource, so changing
     * one pair's text leaves the other as it is.
     */
    public static final int live_detail_follow = R.string.live_detail_follow;
    public static final int live_detail_following = R.string.live_detail_following;
    public static final int liveRecipeChangedMessage = R.string.live_recipe_changed_message;
    public static final int favoriteAddedMessage = R.string.live_favorite_added_message;
    public static final int live_archive_brand_detail_date_text = R.string.live_archive_brand_detail_date_text;
    public static final int live_brand_detail_followed_button_text = R.string.live_brand_detail_followed_button_text;
    public static final int live_brand_detail_following_button_text = R.string.live_brand_detail_following_button_text;
    public static final int recipeServingsFormat = R.string.live_recipe_servings_format;
    public static final int timeRange = R.string.live_info_time_range;
    public static final int inputError = R.string.live_nickname_input_error;
}
