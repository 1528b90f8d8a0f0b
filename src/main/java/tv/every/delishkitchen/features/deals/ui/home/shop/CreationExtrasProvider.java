package tv.every.delishkitchen.features.deals.ui.home.shop;

import androidx.activity.ComponentActivity;

import t9.t_2;

/**
 * Uses the producer's extras when the producer is set and returns non-null. Otherwise it falls
 * back to the activity's default extras.
 */
public final class CreationExtrasProvider extends t_2 implements s9.a_2 {
    final s9.a_2 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(s9.a_2 extrasProducer, ComponentActivity activity) {
        this.extrasProducer = extrasProducer;
        this.activity = activity;
        super(0);
    }

    @Override
    public final f0.a_2 invoke() {
        s9.a_2 producer = this.extrasProducer;
        if(producer != null) {
            f0.a_2 extras = (f0.a_2) producer.invoke();
            // A producer that returns null also falls through to the defaults.
            if(extras != null) {
                return extras;
            }
        }

        return this.activity.getDefaultViewModelCreationExtras();
    }
}
