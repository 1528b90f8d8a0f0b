package tv.every.delishkitchen.features.favorite_groups;

import androidx.lifecycle.Observer;

import e9.g_2;

import s9.l_2;

import t9.m_2;
import t9.s_2;

// Adapts a function to a LiveData observer
final class LiveDataObserver implements Observer, m_2 {
    /**
     * equals and hashCode both go through this function, so two adapters wrapping the same
     * function compare equal.
     */
    private final l_2 function;

    LiveDataObserver(l_2 function) {
        s_2.i(function, "function");
        this.function = function;
    }

    @Override
    public final g_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof m_2)) {
            return s_2.d(a(), ((m_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
