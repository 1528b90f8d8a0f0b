/*
 * Lambda for ViewModelLazy that returns the activity's default ViewModelProvider.Factory each time
 * it is invoked.
 */
package tv.every.delishkitchen.features.deals.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final ComponentActivity activity;

    public DefaultFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
