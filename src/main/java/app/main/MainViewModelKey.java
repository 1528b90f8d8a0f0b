package app.main;

/**
 * Supplies the MainViewModel key, built from its class name.
 */
public abstract class MainViewModelKey implements ag.a_2 {

    public static String getViewModelKey() {
        return (String) fe.b_2.d(MainViewModelNames.MainViewModel());
    }
}
