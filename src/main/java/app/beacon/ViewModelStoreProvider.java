package app.beacon;

import androidx.lifecycle.d0_2;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers must supply the d0_2 store. This interface has no default body.
 */
public interface ViewModelStoreProvider {

    @NotNull
    d0_2 getViewModelStore();

}
