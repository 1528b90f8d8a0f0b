package app.article.content;

public abstract class ArticleMenuResources {
    /**
     * Literal menu resource id that must match the id generated for this build.
     */
    public static final int menuResId;

    static {
        menuResId = 2131689472;
    }
}
