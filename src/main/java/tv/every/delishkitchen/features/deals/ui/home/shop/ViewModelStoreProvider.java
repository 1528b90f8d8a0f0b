package tv.every.delishkitchen.features.deals.ui.home.shop;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import t9.t_2;

/**
 * Gives ViewModelLazy this activity's store, so the view model lives as long as that store.
 */
public final class ViewModelStoreProvider extends t_2 implements s9.a_2 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        this.activity = activity;
        super(0);
    }

    @Override
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
