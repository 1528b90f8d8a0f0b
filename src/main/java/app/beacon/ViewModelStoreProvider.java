package app.beacon;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers must supply the MutableLiveData store. This interface has no default body.
 */
public interface ViewModelStoreProvider {

    @NotNull
    MutableLiveData getViewModelStore();

}
