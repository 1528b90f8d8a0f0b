/*
 * Provides the view model's class name as a key, and fails at once if the supplied name is null.
 */
package app.messagebox.setting;

public abstract class AccountSettingViewModelKey implements dagger.internal.Factory {
    public static String getViewModelKey() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(AccountSettingViewModelName.getViewModelClassName());
    }
}
