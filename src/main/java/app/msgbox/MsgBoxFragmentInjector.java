/*
 * Declares the Hilt component method that injects a MsgBoxAccountListFragment.
 */
package app.msgbox;

public interface MsgBoxFragmentInjector {
    void inject(MsgBoxAccountListFragment msgBoxAccountListFragment);
}
