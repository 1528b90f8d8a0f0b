/*
 * A function with no arguments that returns the activity's default view model factory, asking the
 * activity afresh on each call rather than keeping the result.
 */
package tv.every.delishkitchen.features.start;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity $activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.$activity.getDefaultViewModelProviderFactory();
    }
}
