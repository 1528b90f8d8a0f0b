/*
 * Holds two layout resource ids, fixed once in a static initializer.
 */
package app.nickname;

public abstract class ResourceIds2 {
    public static final int firstLayoutId;
    public static final int secondLayoutId;

    static {
        firstLayoutId = 2131558487;
        secondLayoutId = 2131558679;
    }
}
