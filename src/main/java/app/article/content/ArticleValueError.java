package app.article.content;

import og.n_2;

/**
 * value is only checked and never kept, so the error has no cause and no message.
 */
public final class ArticleValueError extends Throwable {
    public ArticleValueError(final Throwable value) {
        n_2.i(value, "value");
        super();
    }
}
