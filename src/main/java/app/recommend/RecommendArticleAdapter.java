/*
 * Turns a list of recommended articles into a Groupie adapter of RecommendArticleItem rows, one
 * per article in list order, all sharing one ArticleListener.
 */
package app.recommend;

import com.xwray.groupie.GroupAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.search.RecommendArticle;

public final class RecommendArticleAdapter extends GroupAdapter {
    public RecommendArticleAdapter(List articles, RecommendArticleItem.ArticleListener listener) {
        Intrinsics.checkNotNullParameter(articles, "articles");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Iterable $this$map$iv = articles;
        // The list is sized to the article count when the input is a Collection, else to 10;
        // addAll then adds every item in one call.
        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$map$iv, 10));
        for (RecommendArticle it : (Iterable<RecommendArticle>) $this$map$iv) {
            destination$iv$iv.add(new RecommendArticleItem(it, listener));
        }
        addAll(destination$iv$iv);
    }
}
