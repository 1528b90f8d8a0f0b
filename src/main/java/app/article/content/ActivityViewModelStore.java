/*
 * Zero-argument function that ArticleFragment passes to createViewModelLazy as the store producer,
 * so its ArticleViewModel lives in the hosting activity's store.
 */
package app.article.content;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ViewModelStore taken from requireActivity() of the given fragment, rather than the fragment's
 * own store.
 */
public final class ActivityViewModelStore extends Lambda implements Function0
{
    final Fragment $this_activityViewModels;
    
    public ActivityViewModelStore(final Fragment $this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = $this_activityViewModels;
    }
    
    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run only after attach, when the lazy view model is first read.
        final ViewModelStore store = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
