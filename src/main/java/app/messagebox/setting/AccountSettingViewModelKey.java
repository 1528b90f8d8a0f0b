package app.messagebox.setting;

public abstract class AccountSettingViewModelKey implements ag.a_2 {
    public static String getViewModelKey() {
        // Key built from AccountSettingViewModelName. Renaming the view model requires updating
        // that string.
        return (String) fe.b_2.d(AccountSettingViewModelName.getViewModelClassName());
    }
}
