package app.beacon;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import tv.every.delishkitchen.core.model.BeaconContext;

/**
 * Implementers must supply the MutableLiveData store. This interface has no default body.
 */
public interface BeaconContextProvider {

    @NotNull
    MutableLiveData<BeaconContext> getBeaconContext();

}
