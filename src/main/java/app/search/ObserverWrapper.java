package app.search;

import androidx.lifecycle.Observer;

import kotlin.Function;

// Adapts a function to a LiveData observer.
final class ObserverWrapper implements Observer, og.i_2 {
    private final ng.l_2 function;

    ObserverWrapper(ng.l_2 function1) {
        this.function = function1;
    }

    @Override
    public final Function a() {
        return this.function;
    }

    @Override
    public final void d(Object t) {
        this.function.invoke(t);
    }

    /**
     * Equality and hash follow the wrapped function. Two wrappers of LoadingHideHandler.INSTANCE
     * therefore compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof og.i_2)) {
            return false;
        }
        return og.n_2.d(a(), ((og.i_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
