package util.once;

public abstract class SingleUseKt {
    /**
     * Each call makes a new holder, so each wrapped value is consumed on its own.
     */
    public static final SingleUseHolder wrapOnce(Object value) {
        return new SingleUseHolder(value);
    }

}
