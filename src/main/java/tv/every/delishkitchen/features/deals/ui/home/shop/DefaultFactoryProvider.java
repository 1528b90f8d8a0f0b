package tv.every.delishkitchen.features.deals.ui.home.shop;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import t9.t_2;

/**
 * Gives ViewModelLazy this activity's default factory. It is only asked for when the view model is
 * built.
 */
public final class DefaultFactoryProvider extends t_2 implements s9.a_2 {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        this.activity = activity;
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
