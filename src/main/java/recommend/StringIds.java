package recommend;

import tv.every.delishkitchen.R;

/** The recommend screen's title, valued from R. */
public abstract class StringIds {
    public static final int recommendTitle = R.string.recommend_title;
}
