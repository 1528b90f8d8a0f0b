/*
 * Hosts a nested vertical RecyclerView that lists keyword recommendations inside one row. On bind
 * it builds a new RecommendAdapter from the stored KeywordList. Keyword taps go to the
 * RecommendEventListener, while visibility reports go to the AdviceListener. Between attach and
 * detach, a view-tree scroll listener reports whether the row is on screen, using the layout id as
 * the int argument.
 */
package advice;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.RecipeListBinding;
import app.resources.IdResources;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.ViewUtils;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

public final class RecommendListItem extends com.xwray.groupie.viewbinding.BindableItem {
    private final AdviceListener adviceListener;
    private final HealthcareKeywordAdapter.KeywordList data;
    private final RecommendEventListener recommendListener;
    /**
     * The latest lambda added by attach; detach removes this exact instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public RecommendListItem(HealthcareKeywordAdapter.KeywordList data, AdviceListener adviceListener, RecommendEventListener recommendListener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(adviceListener, "adviceListener");
        Intrinsics.checkNotNullParameter(recommendListener, "recommendListener");
        this.data = data;
        this.adviceListener = adviceListener;
        this.recommendListener = recommendListener;
    }

    /**
     * Fires on each scroll change of the tree, so repeated shown or hidden calls for the same
     * state are expected.
     */
    private static final void onScrollChanged(GroupieViewHolder viewHolder, RecommendListItem this$0) {
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        View root = viewHolder.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "viewHolder.root");
        if (ViewUtils.isVisibleOnScreen(root)) {
            this$0.adviceListener.onItemShown(this$0.getLayout());
        } else {
            this$0.adviceListener.onItemHidden(this$0.getLayout());
        }
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindRecommendList((RecipeListBinding) viewBinding, position);
    }

    /**
     * Each bind replaces the adapter and the layout manager, so a rebound row rebuilds all keyword
     * groups from data. The layout manager uses the RecyclerView's own context and
     * LinearLayoutManager's default vertical orientation.
     */
    public void bindRecommendList(RecipeListBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        RecyclerView recyclerView = viewBinding.list;
        recyclerView.setAdapter(new RecommendAdapter(this.data, this.recommendListener));
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @Override
    public int getLayout() {
        // Also serves as the identifier in onItemShown and onItemHidden.
        return IdResources.recommendListItem;
    }

    @Override
    protected RecipeListBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecipeListBinding bind = RecipeListBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    /**
     * The base attach runs first. Then a fresh lambda bound to this holder is created, stored in
     * scrollListener in place of the prior reference, and added to the tree.
     */
    public void attachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        this.scrollListener = () -> onScrollChanged(viewHolder, this);
        viewHolder.getRoot().getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    /**
     * Listener removal comes before the base detach, reversing the attach order.
     */
    public void detachViewHolder(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        viewHolder.getRoot().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
        super.onViewDetachedFromWindow(viewHolder);
    }

    /**
     * Assumes the holder is a GroupieViewHolder; any other type throws ClassCastException.
     */
    @Override
    public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder holder) {
        attachViewHolder((GroupieViewHolder) holder);
    }

    /**
     * Routes through detachViewHolder; the same cast assumption as attach applies.
     */
    @Override
    public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder holder) {
        detachViewHolder((GroupieViewHolder) holder);
    }
}
