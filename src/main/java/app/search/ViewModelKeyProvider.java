package app.search;

/**
 * The key comes from TopSearchKeywordViewModelName, so the two change together.
 */
public abstract class ViewModelKeyProvider implements ag.a_2 {
    public static String provide() {
        return (String) fe.b_2.d(TopSearchKeywordViewModelName.provide());
    }
}
