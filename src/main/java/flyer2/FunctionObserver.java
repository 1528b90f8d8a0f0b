package flyer2;

import androidx.lifecycle.Observer;

import bg.c_2;

import ng.l_2;

import og.i_2;
import og.n_2;

/**
 * Lets a one-argument function serve as a LiveData observer.
 */
final class FunctionObserver implements Observer<Object>, i_2 {
    private final l_2 function;

    FunctionObserver(l_2 function1) {
        n_2.i(function1, "function");
        this.function = function1;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function count as the
     * same observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof i_2)) {
            return false;
        }
        return n_2.d(a(), ((i_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
