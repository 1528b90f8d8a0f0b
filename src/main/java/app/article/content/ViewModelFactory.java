/*
 * Zero-argument function returning the hosting activity's view model factory, so the
 * activity-scoped ArticleViewModel is built the same way the activity builds its own view models.
 */
package app.article.content;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactory extends Lambda implements Function0
{
    final Fragment $this_activityViewModels;
    
    public ViewModelFactory(final Fragment $this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = $this_activityViewModels;
    }
    
    /**
     * Returns the factory from requireActivity().getDefaultViewModelProviderFactory(). This fragment's own getDefaultViewModelProviderFactory(), which HiltFragmentBase
     * overrides, is not used.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        // Evaluated when the lazy view model is first created; requireActivity throws if the
        // fragment is detached at that point.
        final ViewModelProvider.Factory factory = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
        return factory;
    }
}
