/*
 * Holds the fixed two-row menu for the settings screen and decides whether the target-setting row
 * may open.
 */
package app.healthcare.ui;

import androidx.lifecycle.ViewModel;

import java.util.List;

import health.profile.ProfileValidator;

import resources.R;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;

public final class HealthcareViewModel extends ViewModel {
    /**
     * Built once per view model instance: TARGET first, PROFILE second, each with its title string
     * resource.
     */
    private List<HealthcareItem.ItemData> items = kotlin.collections.CollectionsKt.listOf(new HealthcareItem.ItemData[]{
            new HealthcareItem.ItemData(HealthcareItem.ItemType.TARGET, R.string.healthcare_daily_target_setting),
            new HealthcareItem.ItemData(HealthcareItem.ItemType.PROFILE, R.string.healthcare_profile_setting)});

    public final List<HealthcareItem.ItemData> getItems() {
        return items;
    }

    /**
     * Returns false for a null user; otherwise returns ProfileValidator's isAdult result for the
     * user's birthday.
     */
    public final boolean hasValidBirthday(HealthcareUserDto user) {
        if (user == null) {
            return false;
        } else if (!ProfileValidator.instance.isAdult(user.getBirthday())) {
            return false;
        } else {
            return true;
        }
    }
}
