/*
 * Keeps a varargs array of values and reads it by position: first through eighth read indexes 0
 * through 7 by calling get.
 */
package app.args;

public final class ArgumentArray {
    private final Object[] values;

    /**
     * The array is stored as given, so callers that want a snapshot must copy it before passing it
     * in.
     */
    public ArgumentArray(final Object... parameters) {
        this.values = parameters;
    }

    public final Object eighth() {
        return this.get(7);
    }

    public final Object fifth() {
        return this.get(4);
    }

    public final Object first() {
        return this.get(0);
    }

    public final Object fourth() {
        return this.get(3);
    }

    public final Object second() {
        return this.get(1);
    }

    public final Object seventh() {
        return this.get(6);
    }

    public final Object sixth() {
        return this.get(5);
    }

    public final Object third() {
        return this.get(2);
    }

    /**
     * An index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
     */
    public final Object get(final int index) {
        return this.values[index];
    }
}
