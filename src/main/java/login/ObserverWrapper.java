package login;

import androidx.lifecycle.Observer;

import ng.l_2;

import og.i_2;

/**
 * Observer adapter whose equality and hash depend only on the wrapped function. Two wrappers of
 * one function therefore compare equal.
 */
final class ObserverWrapper implements Observer, i_2 {

    private final l_2 function;

    ObserverWrapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final bg.c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and an i_2 to be equal.
        return other instanceof Observer && other instanceof i_2 ? og.n_2.d(this.a(), ((i_2) other).a()) : false;
    }

    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
