/*
 * Groupie adapter holding one Section of recommended articles. setItems wraps each
 * RecommendArticle in a RecommendArticleItem that shares the adapter's listener, then hands the
 * list to the section's update, which diffs it against the current items.
 */
package app.article.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.search.RecommendArticle;

public final class RecommendArticleAdapter extends com.xwray.groupie.GroupAdapter {
    private final RecommendArticleItem.Listener listener;

    private final com.xwray.groupie.Section recommendAdapter;
    
    public RecommendArticleAdapter(final RecommendArticleItem.Listener listener)
    {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The single section is added once here; later setItems calls replace its contents rather
        // than adding more groups.
        this.add(this.recommendAdapter = new com.xwray.groupie.Section());
    }
    
    public final void setItems(final List<RecommendArticle> list)
    {
        Intrinsics.checkNotNullParameter(list, "items");
        final com.xwray.groupie.Section recommendAdapter = this.recommendAdapter;
        final Iterable iterable = list;
        // Presized to the list's size, with 10 used only for iterables that are not collections;
        // an empty list clears the section.
        final Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            collection.add(new RecommendArticleItem((RecommendArticle)iterator.next(), this.listener));
        }
        recommendAdapter.update(collection);
    }
}
