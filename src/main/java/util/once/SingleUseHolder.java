/*
 * Hands out a value once: takeOnce returns it on the first call and null afterwards, while
 * getValue always returns it.
 */
package util.once;

public class SingleUseHolder<T> {
    private boolean consumed;
    private final T value;

    public SingleUseHolder(T value) {
        this.value = value;
    }

    public final T takeOnce() {
        if (consumed) {
            return null;
        }

        consumed = true;
        return this.value;
    }

    public final T getValue() {
        return this.value;
    }
}
