package app.article.content;

import og.n_2;

/**
 * value is only checked and never kept, so the error has no cause and no message.
 */
public final class ArticleWrapperError extends Throwable {
    public ArticleWrapperError(final Throwable value) {
        n_2.i(value, "value");
        super();
    }
}
