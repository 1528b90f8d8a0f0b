package app.ixdalin;

import androidx.lifecycle.Observer;

import bg.c_2;

import og.i_2;
import og.n_2;

/**
 * Wraps a function as a LiveData Observer. Equality and hash follow the wrapped function, so two
 * wrappers of the same function compare equal.
 */
final class FunctionObserver implements Observer, i_2 {
    private final ng.l_2 function;

    FunctionObserver(ng.l_2 function) {
        n_2.i(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof i_2)) {
            return n_2.d(a(), ((i_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }

    @Override
    public final c_2 a() {
        return this.function;
    }
}
