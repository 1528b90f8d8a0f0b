/*
 * Gives ViewModelLazy the activity's own ViewModelStore, so the settings view model is stored in
 * and looked up from that store.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CheckinCampaignApplySettingActivity$ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public CheckinCampaignApplySettingActivity$ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
