package app.msgbox2;

/**
 * Injection entry point for MsgBoxMessageListFragment.
 */
public interface MessageFragmentInjector {
    void inject(MsgBoxMessageListFragment fragment);
}
