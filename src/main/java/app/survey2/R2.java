package app.survey2;

/**
 * The view ids the survey bindings look up.
 */
public abstract class R2 {
    public static final int a = R.id.content_layout;
    public static final int b = R.id.fragment_container;
    public static final int c = R.id.message_text;
    public static final int d = R.id.icon_image;
    public static final int e = R.id.note_text;
    public static final int g = R.id.header_text;
    public static final int h = R.id.answer_list;
    public static final int i = R.id.question_layout;
    public static final int j = R.id.tab_count_text;
    public static final int k = R.id.title_text;
    public static final int l = R.id.toolbar;
    public static final int m = R.id.view_pager;
}
