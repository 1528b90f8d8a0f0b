package app.article.content;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ng.a_2;

import og.n_2;
import og.o_2;

public final class ViewModelFactory extends o_2 implements a_2
{
    final Fragment $this_activityViewModels;
    
    public ViewModelFactory(final Fragment $this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = $this_activityViewModels;
    }
    
    /**
     * Returns the factory from K3().a0(). This fragment's own a0(), which HiltFragmentBase
     * overrides, is not used.
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelProvider.Factory a0 = this.$this_activityViewModels.K3().a0();
        n_2.h(a0, "requireActivity().defaultViewModelProviderFactory");
        return a0;
    }
}
