package app.lordavan;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as an observer. Equality and hash follow the wrapped function, so two wrappers
 * of one function compare equal.
 */
final class FunctionObserver implements Observer, og.i_2 {
    private final ng.l_2 function;

    FunctionObserver(ng.l_2 function) {
        this.function = function;
    }

    @Override
    public final bg.c_2 a() {
        return this.function;
    }

    @Override
    public final void d(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof og.i_2)) {
            return og.n_2.d(a(), ((og.i_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
