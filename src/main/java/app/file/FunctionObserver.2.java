package app.file;

import androidx.lifecycle.Observer;

import ng.l_2;

import og.i_2;
import og.n_2;

/**
 * Adapts a one-argument function to a LiveData Observer. Equality and hash follow the wrapped
 * function, so two wrappers around one function compare equal.
 */
final class FunctionObserver implements Observer, i_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        n_2.i(function, "function");
        this.function = function;
    }

    @Override
    public final bg.c_2 a() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object value) {
        if (!(value instanceof Observer) || !(value instanceof i_2)) {
            return false;
        }
        return n_2.d(a(), ((i_2) value).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
