/*
 * Supplies the creation extras for building a view model. It returns what the given producer
 * yields, and falls back to the activity's default extras when there is no producer or the
 * producer returns null.
 */
package tv.every.delishkitchen.features.start;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final ComponentActivity $activity;

    public CreationExtrasProvider(Function0 function0, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = function0;
        this.$activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras extras;
        // StartActivity passes a null producer, so this branch is skipped and the activity's
        // default extras are used.
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            if (extras != null) {
                return extras;
            }
        }
        extras = this.$activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
