package app.article.content;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.m_2;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.search.RecommendArticle;

public final class RecommendArticleAdapter extends ud.e_2 {
    private final RecommendArticleItem.Listener listener;

    private final ud.n_2 recommendAdapter;
    
    public RecommendArticleAdapter(final RecommendArticleItem.Listener listener)
    {
        Intrinsics.checkNotNullParameter(listener, "listener");
        super();
        this.listener = listener;
        // The single nested adapter is created and handed to W here, so setItems always targets
        // that same instance.
        this.W(this.recommendAdapter = new ud.n_2());
    }
    
    /**
     * Each call builds a fresh item per article, all sharing one listener. An empty list hands
     * over an empty collection.
     */
    public final void setItems(final List<RecommendArticle> list)
    {
        Intrinsics.checkNotNullParameter(list, "items");
        final ud.n_2 recommendAdapter = this.recommendAdapter;
        final Iterable iterable = list;
        final Collection collection = new ArrayList(m_2.q(iterable, 10));
        final Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            collection.add(new RecommendArticleItem((RecommendArticle)iterator.next(), this.listener));
        }
        recommendAdapter.e(collection);
    }
}
