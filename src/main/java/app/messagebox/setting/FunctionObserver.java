package app.messagebox.setting;

import androidx.lifecycle.Observer;

import bg.c_2;

import ng.l_2;

import og.i_2;
import og.n_2;

/**
 * Adapts a function to an Observer. Equality and hash follow the wrapped function, so two wrappers
 * of one function compare equal.
 */
final class FunctionObserver implements Observer, i_2 {
    private final l_2 function;

    FunctionObserver(l_2 function) {
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object o) {
        this.function.invoke(o);
    }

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
