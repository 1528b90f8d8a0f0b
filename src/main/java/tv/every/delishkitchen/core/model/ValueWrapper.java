/*
 * Holds one reference of any type, possibly null, fixed at construction and returned by getValue.
 */
package tv.every.delishkitchen.core.model;

public final class ValueWrapper<T> {

    private final T value;

    public ValueWrapper(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
