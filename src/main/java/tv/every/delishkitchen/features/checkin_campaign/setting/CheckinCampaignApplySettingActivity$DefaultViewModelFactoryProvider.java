/*
 * Returns the activity's default ViewModel factory when invoked, and is one of the three suppliers
 * ViewModelLazy uses to build the settings view model. It asks the activity on each call rather
 * than holding the factory.
 */
package tv.every.delishkitchen.features.checkin_campaign.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CheckinCampaignApplySettingActivity$DefaultViewModelFactoryProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public CheckinCampaignApplySettingActivity$DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
