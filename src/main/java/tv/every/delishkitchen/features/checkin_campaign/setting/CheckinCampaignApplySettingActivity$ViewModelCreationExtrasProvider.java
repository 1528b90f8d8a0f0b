/*
 * Supplies CreationExtras for building the settings view model: a caller-given producer is used
 * when present and it returns non-null, otherwise the activity's default extras are returned.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CheckinCampaignApplySettingActivity$ViewModelCreationExtrasProvider extends Lambda implements Function0 {
    final ComponentActivity activity;
    final Function0 extrasProducer;

    public CheckinCampaignApplySettingActivity$ViewModelCreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // The settings activity passes null as the producer, so its view model always gets the
        // activity defaults.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
