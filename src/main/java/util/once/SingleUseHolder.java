package util.once;

public class SingleUseHolder {
    private boolean consumed;
    private final Object value;

    public SingleUseHolder(Object value) {
        this.value = value;
    }

    /**
     * Returns the value on the first call only and null on every later call. getValue ignores this
     * flag.
     */
    public final Object takeOnce() {
        if (consumed) {
            return null;
        }

        consumed = true;
        return this.value;
    }

    public final Object getValue() {
        return this.value;
    }
}
