/*
 * ViewModel that decides whether guest-only content is shown, based on the user stored in the
 * shared preferences and a flag from the caller.
 */
package tv.every.delishkitchen.ui.top.myRecipe;

import android.view.View;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.login.UserDto;

import app.history2.CommonPrefs;

public final class SyneDexViewModel extends ViewModel {
    private final CommonPrefs commonPreference;

    public SyneDexViewModel(CommonPrefs commonPreference) {
        Intrinsics.checkNotNullParameter(commonPreference, "commonPreference");
        this.commonPreference = commonPreference;
    }

    /**
     * Returns View.GONE when a non-anonymous user is stored or showGuest is false; otherwise
     * returns View.VISIBLE.
     */
    public final int getGuestVisibility(boolean showGuest) {
        // The user is read on every call, so a login recorded after creation changes the result;
        // for example, no stored user with showGuest true gives VISIBLE, while a stored
        // non-anonymous user gives GONE.
        UserDto user = commonPreference.getUser();
        return (
                (user != null && !user.isAnonymous()) || !showGuest) ? View.GONE : View.VISIBLE;
    }
}
