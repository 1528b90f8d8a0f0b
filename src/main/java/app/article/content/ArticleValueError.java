/*
 * Throwable whose constructor null-checks the given value; no message or cause is passed to super.
 */
package app.article.content;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleValueError extends Throwable {
    public ArticleValueError(final Throwable value) {
        super();
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
