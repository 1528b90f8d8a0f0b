/*
 * Supplies CreationExtras for a lazily created view model. It uses the extras from the optional
 * producer when the producer exists and returns non-null. In any other case it uses the activity's
 * default creation extras.
 */
package tv.every.delishkitchen.features.deals.ui.home;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        kotlin.jvm.functions.Function0 producer = this.extrasProducer;
        if(producer != null) {
            androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if(extras != null) {
                return extras;
            }
        }

        // Reached when there is no producer or the producer returned null.
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
