/*
 * Injection entry point; HiltBaseFragment.inject calls it with the fragment.
 */
package app.messagebox.setting;

public interface MsgBoxAccountSettingFragmentInjector {
    void inject(MsgBoxAccountSettingFragment fragment);
}
