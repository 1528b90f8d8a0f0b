package app.article.content;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import ng.a_2;

import og.n_2;
import og.o_2;

/**
 * Supplies the ViewModelStore taken from K3() of the given fragment, rather than the fragment's
 * own store.
 */
public final class ActivityViewModelStore extends o_2 implements a_2
{
    final Fragment $this_activityViewModels;
    
    public ActivityViewModelStore(final Fragment $this_activityViewModels) {
        super(0);
        this.$this_activityViewModels = $this_activityViewModels;
    }
    
    @Override
    public final ViewModelStore invoke() {
        final ViewModelStore store = this.$this_activityViewModels.K3().m0();
        n_2.h(store, "requireActivity().viewModelStore");
        return store;
    }
}
