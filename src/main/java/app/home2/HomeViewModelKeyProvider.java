package app.home2;

public abstract class HomeViewModelKeyProvider implements ag.a_2 {
    public static String getKeyName() {
        // Returns the string from HomeViewModelClassName. The result must be a String or the cast
        // throws.
        return (String) fe.b_2.d(HomeViewModelClassName.getClassName());
    }
}
